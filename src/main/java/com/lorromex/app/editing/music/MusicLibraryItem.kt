/*
 * Lists the music categories shown in the library, each with a display name, an icon resource and
 * a track count.
 */
package com.lorromex.app.editing.music

import com.lorromex.app.R

/**
 * countTrack is display text, not a number. The "2" entries reuse the icons of their base entries.
 */
enum class MusicLibraryItem(val musicName: String, val icon: Int, val countTrack : String) {
  Acoustic("Acoustic", R.drawable.ic_acoustic, "25"),
  Ambient("Ambient", R.drawable.ic_ambient, "25"),
  Children("Children", R.drawable.ic_children, "25"),
  Cinematic("Cinematic", R.drawable.ic_cinematic, "25"),
  Classical("Classical", R.drawable.ic_classical, "25"),
  Acoustic2("Acoustic 2", R.drawable.ic_acoustic, "25"),
  Ambient2("Ambient 2", R.drawable.ic_ambient, "25"),
  Children2("Children 2", R.drawable.ic_children, "25"),
  Cinematic2("Cinematic 2", R.drawable.ic_cinematic, "25"),
  Classical2("Classical 2", R.drawable.ic_classical, "25")
}
