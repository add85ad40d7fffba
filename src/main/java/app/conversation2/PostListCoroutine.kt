/*
 * Sends a BalanceTypeAValue action that carries items and the view model's first screen state.
 */
package app.conversation2

suspend fun postListCoroutine(
    items: List<*>,
    owner: ConversationScreenHandler,
) {
    val vm = owner.conversationScreenViewModel
    val current = vm.firstScreenState()
    vm.handleAction(BalanceTypeAValue(items = items, current = current))
}
