package app.conversation2

/**
 * An action of the conversation screen (send a message, load more, retry a failed message …),
 * handled by ConversationScreenViewModel.handleAction.
 */
abstract class ConversationScreenAction
