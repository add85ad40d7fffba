package app.support

/** The icon a pill row shows (a drawable resource or an image address). */
typealias IconStyle = StateScreenKt

/** An icon image from [source] (a drawable resource or an image address). */
@androidx.compose.runtime.Composable
fun IconSourceImage(source: StateScreenKt, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) = ImageIcon(source, modifier)
