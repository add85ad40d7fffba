/*
 * Stateless size resolver whose instances all compare equal.
 */
package app.ui.size

// Always resolves to the default size
class RealSizeResolver : SizeResolver {

    override suspend fun getSize(): Size2 = Size2.DEFAULT

    override fun equals(other: Any?) = this === other || other is RealSizeResolver

    /**
     * A fixed hash, matching equals, which treats every instance alike.
     */
    override fun hashCode() = Size2.DEFAULT.hashCode()

    override fun toString() = "RealSizeResolver(size=${Size2.DEFAULT})"
}
