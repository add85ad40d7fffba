package forgotpassword

/**
 * Drops the last entry of a stack that has more than one entry.
 */
 object StackTrimmer : (List<Any?>) -> List<Any?> {
    override fun invoke(stack: List<Any?>): List<Any?> {
        // An empty or single-entry stack is returned unchanged, never emptied.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
