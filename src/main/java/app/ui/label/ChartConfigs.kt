package app.ui.label

/**
 * The wallet card chart's form of [ChartConfig]: the line in [lineColor], the default paddings
 * and second colour, and the drawing animated when the data changed ([changedBackground]).
 */
fun ChartConfig(lineColor: Int, changedBackground: Boolean): ChartConfig =
    // Mask bits 2, 4, 8 and 32 take the default top, end and bottom paddings and second colour.
    ChartConfig(0f, 0f, 0f, lineColor, 0, changedBackground, 2 or 4 or 8 or 32)
