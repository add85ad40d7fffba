package app.conversation2

/** The conversation screen's view model, under the name its jobs and handlers use. */
typealias ConversationViewModel = ConversationScreenViewModel
