package app.conversation2

/** An action of the conversation screen, declared as app.support.JsonSourceUtils. */
typealias ConversationScreenAction = app.support.JsonSourceUtils
