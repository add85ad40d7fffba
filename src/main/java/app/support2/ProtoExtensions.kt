package app.support2

/**
 * Yields null whenever m(extension) is false, so k is never called for that extension.
 */
fun <M : Vp.l<M>, T> Vp.l<M>.getExtensionOrNull(extension: Vp.n_2<M, T>): T? {
    return if (this.m(extension)) this.k(extension) else null
}

/**
 * A missing list counts as size 0, so every index yields null. A negative index still reaches
 * list[index] and throws.
 */
fun <M : Vp.l<M>, T> Vp.l<M>.getRepeatedExtension(extension: Vp.n_2<M, List<T>>, index: Int): T? {
    this.q(extension)
    val descriptor = extension.d
    val fields = this.a.a
    // This runs before the bounds test, so a non-repeated extension throws even when the index is
    // out of range.
    if (!descriptor.c) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val values = fields.get(descriptor) as List<*>?
    return if (index < (values?.size ?: 0)) {
        this.q(extension)
        if (!descriptor.c) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val list = fields.get(descriptor) as List<*>? ?: throw IndexOutOfBoundsException()
        @Suppress("UNCHECKED_CAST")
        extension.a(list[index]) as T
    } else null
}
