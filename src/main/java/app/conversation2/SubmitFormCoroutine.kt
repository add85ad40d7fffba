package app.conversation2

suspend fun submitFormCoroutine(
    owner: ConversationScreenHandler,
    name: String,
    text: String,
) {
    val vm = owner.conversationScreenViewModel
    val current = vm.firstScreenState()
    // name (the action's id) and text go with the current conversation's id in one postback action.
    vm.handleAction(SendPostbackMessage(conversationId = current, actionId = name, text = text))
}
