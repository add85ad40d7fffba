package app.support

/** An action of the conversation screen, declared as app.conversation2.ConversationScreenAction. */
typealias JsonSourceUtils = app.conversation2.ConversationScreenAction
