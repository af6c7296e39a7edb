/*
 * Fixed palette of 64 colors offered by the toolkit color spinners, each constant holding a
 * #RRGGBB string that the binders turn into a color with Color.parseColor.
 */
package com.lorromex.app.recording.chromeos

/**
 * Declared in eight blocks of eight, so ordinal n falls in block n / 8 and column n % 8, for
 * example Color10, ordinal 9, sits in block 1, column 1; every hex string must stay parseable,
 * since Color.parseColor throws on bad input.
 */
enum class ToolkitColor(val hex: String) {
  Color01("#FF0000"),
  Color02("#FF9900"),
  Color03("#FFFF00"),
  Color04("#00FF00"),
  Color05("#00FFFF"),
  Color06("#0000FF"),
  Color07("#9900FF"),
  Color08("#FF00FF"),

  Color09("#F4CCCC"),
  Color10("#FCE5CD"),
  Color11("#FFF2CC"),
  Color12("#D9EAD3"),
  Color13("#D0E0E3"),
  Color14("#CFE2F3"),
  Color15("#D9D2E9"),
  Color16("#EAD1DC"),

  Color17("#EA9999"),
  Color18("#F9CB9C"),
  Color19("#FFE599"),
  Color20("#B6D7A8"),
  Color21("#A2C4C9"),
  Color22("#9FC5E8"),
  Color23("#B4A7D6"),
  Color24("#D5A6BD"),

  Color25("#E06666"),
  Color26("#F6B26B"),
  Color27("#FFD966"),
  Color28("#93C47D"),
  Color29("#76A5AF"),
  Color30("#6FA8DC"),
  Color31("#8E7CC3"),
  Color32("#C27BA0"),

  Color33("#CC0000"),
  Color34("#E69138"),
  Color35("#F1C232"),
  Color36("#6AA84F"),
  Color37("#45818E"),
  Color38("#3D85C6"),
  Color39("#674EA7"),
  Color40("#A64D79"),

  Color41("#990000"),
  Color42("#B45F06"),
  Color43("#BF9000"),
  Color44("#38761D"),
  Color45("#134F5C"),
  Color46("#0B5394"),
  Color47("#351C75"),
  Color48("#741B47"),

  Color49("#660000"),
  Color50("#783F04"),
  Color51("#7F6000"),
  Color52("#274E13"),
  Color53("#0C343D"),
  Color54("#073763"),
  Color55("#20124D"),
  Color56("#4C1130"),

  Color57("#000000"),
  Color58("#444444"),
  Color59("#666666"),
  Color60("#999999"),
  Color61("#CCCCCC"),
  Color62("#EEEEEE"),
  Color63("#F3F3F3"),
  Color64("#FFFFFF")
}
