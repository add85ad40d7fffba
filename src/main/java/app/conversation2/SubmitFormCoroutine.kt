package app.conversation2

suspend fun submitFormCoroutine(
    owner: ConversationScreenHandler,
    name: String,
    text: String,
) {
    val vm = owner.conversationScreenViewModel
    val current = vm.firstScreenState()
    // name and text go with the current screen state in one postback action.
    vm.handleAction(SendPostbackMessage(current = current, name = name, text = text))
}
