package app.ui.size

/** A side of [px] pixels. */
data class PixelDimension(val px: Int) : Dimension {

    override fun toString() = px.toString()

    companion object {
        /** The side of [Size2.DEFAULT]: no pixel count, the image keeps its own side. */
        val Default: Dimension = Undefined
    }

    private data object Undefined : Dimension {
        override fun toString() = "Undefined"
    }
}
