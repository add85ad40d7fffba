package forgotpassword

/**
 * Callback for stack changes; only variant 0 reads the stack sizes, the others do nothing.
 */
 class StackChangeListener(
    private val variant: Int
) : (List<Any?>, List<Any?>) -> Unit {
    override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
        when (variant) {
            0 -> {
                // Sizes are read and discarded, so no variant changes any state.
                newStack.size
                oldStack.size
            }

            else -> Unit
        }
    }
}
