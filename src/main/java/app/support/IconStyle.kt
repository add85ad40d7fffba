package app.support

/** The icon a pill row shows (a drawable resource or an image address). */
typealias IconStyle = StateScreenKt
