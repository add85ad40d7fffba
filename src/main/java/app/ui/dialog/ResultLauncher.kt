package app.ui.dialog

import com.arkivanov.decompose.router.stack.StackNavigation

/**
 * A screen host's stack navigation (Decompose's StackNavigation; [kind] 1: the payment options
 * screens), with the call form the hosts use.
 */
class ResultLauncher(val kind: Int) : StackNavigation<Any> by StackNavigation() {
    /** Makes [transformer]'s result of the current stack the new stack, then tells [onComplete] the new and old stacks. */
    @Suppress("UNCHECKED_CAST")
    fun accept(onComplete: (MutableList<*>, MutableList<*>) -> Unit, transformer: (List<*>) -> Any?) {
        navigate({ stack -> transformer(stack) as List<Any> }, { newStack, oldStack -> onComplete(newStack.toMutableList(), oldStack.toMutableList()) })
    }
}
