/*
 * Defines the fonts offered for overlay text, each pairing the name shown to the user with the
 * relative path of its font file, which may be .otf or .ttf.
 */
package com.lorromex.app.editing.overlay

/**
 * itemName is only display text and can differ from the constant, e.g. ARSENAL_BOLD shows as
 * "Arsenal"; path is relative to a fonts folder.
 */
enum class FontStyleItem(val itemName: String,val path:String) {
    AVENIR("Avenir", "fonts/avenir.otf"),
    GENEVA("Geneva", "fonts/geneva.ttf"),
    MARKER_FELT("Marker Felt", "fonts/marker_felt.ttf"),
    OPTIMA("Optima", "fonts/optima.ttf"),
    TYPEWRITER("Typewriter", "fonts/typewriter.otf"),
    ARSENAL_BOLD("Arsenal","fonts/arsenal_bold.ttf"),
    CALISTOGA("Calistoga","fonts/calistoga_regular.ttf"),
    HEPTASLAB("HeptaSlab","fonts/heptaslab_variable.ttf"),
    MERRIWEATHER("Merriweather","fonts/merriweather_regular.ttf"),
    MONTSERRAT("Montserrat","fonts/montserrat_medium.ttf"),
    OSWALD("Oswald","fonts/oswald_variable.ttf"),
    ROBOTO("Roboto", "fonts/roboto.ttf"),
    CAVEAT("Caveat","fonts/caveat_bold.ttf"),
    ALLURA("Allura","fonts/allura_regular.ttf"),
    RUSSO_ONE("Russo One","fonts/russoone_regular.ttf"),
    PRATA("Prata","fonts/prata_regular.ttf"),
    PERMANENT_MARKER("Permanent Marker","fonts/permanentmarker_regular.ttf")
}
