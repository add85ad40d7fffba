/*
 * Provides a callback that receives a new stack and an old stack as lists. The variant passed at
 * construction picks the branch. Variants 0, 1 and 8 read both stack sizes, and every other
 * variant does nothing, including values outside 0 to 12.
 */
package app.ui.result

// Completion callback for stack navigation; the stacks are not acted upon.
class StackObserver(private val variant: Int) : (List<Any?>, List<Any?>) -> Unit {
    override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
        when (variant) {
            0 -> {
                val newSize = newStack.size
                val oldSize = oldStack.size
            }
            1 -> {
                val newSize = newStack.size
                val oldSize = oldStack.size
            }
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {
                val newSize = newStack.size
                val oldSize = oldStack.size
            }
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            else -> {}
        }
    }
}
