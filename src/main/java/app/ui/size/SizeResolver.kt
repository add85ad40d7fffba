package app.ui.size

/** Gives the size an image is loaded at (RealSizeResolver: always [Size2.DEFAULT]). */
interface SizeResolver {
    suspend fun getSize(): Size2
}
