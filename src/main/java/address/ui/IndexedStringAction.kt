package address.ui

/**
 * Lambda that forwards calls to a lambda with an Int parameter.
 *
 * Example: Converts from (Int, String) -> Unit to (String) -> Unit
 */
class IndexedStringAction(
    @JvmField val index: Int,
    // All variants forward the same way.
    @JvmField val variant: Int,
    @JvmField val action: (Int, String) -> Unit,
) : (String) -> Unit {
    /**
     * index is fixed when the object is built, so IndexedStringAction(2, 0, f)("x") calls f(2,
     * "x").
     */
    override operator fun invoke(value: String) = action(index, value)
}
