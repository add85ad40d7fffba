package ui.chart

/** A drawn point of [LineChart2]'s line: its horizontal position on the canvas. */
data class DataPoint(val x: Float)
