/*
 * Pops the top of a stack only while it holds more than one entry.
 */
package app.auth5

internal object StackReducer : (List<Any>) -> List<Any> {
    override fun invoke(stack: List<Any>): List<Any> {
        if (stack.size > 1) return stack.dropLast(1) ?: stack
        return stack
    }
}
