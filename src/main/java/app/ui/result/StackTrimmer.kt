package app.ui.result

// Drops the top entry of a stack unless it is the only one left.
class StackTrimmer(private val variant: Int) : (List<Any?>) -> List<Any?> {
    companion object {
        val TRIM_VARIANT_0 = StackTrimmer(0)
        val TRIM_VARIANT_1 = StackTrimmer(1)
        val TRIM_VARIANT_2 = StackTrimmer(2)
        val TRIM_VARIANT_3 = StackTrimmer(3)
    }

    /**
     * Every variant behaves the same. Empty or one-entry stacks come back unchanged; [a, b]
     * becomes [a].
     */
    override fun invoke(stack: List<Any?>): List<Any?> {
        return when (variant) {
            0 -> if (stack.size > 1) stack.dropLast(1) else stack
            1 -> if (stack.size > 1) stack.dropLast(1) else stack
            2 -> if (stack.size > 1) stack.dropLast(1) else stack
            else -> if (stack.size > 1) stack.dropLast(1) else stack
        }
    }
}
