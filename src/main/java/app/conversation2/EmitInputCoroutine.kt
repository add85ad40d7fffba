/*
 * Sends a ComposeDelegate action that carries the view model's first screen state.
 */
package app.conversation2

suspend fun emitInputCoroutine(owner: ConversationScreenHandler) {
    val vm = owner.conversationScreenViewModel
    val current = vm.firstScreenState()
    vm.handleAction(ComposeDelegate(current = current))
}
