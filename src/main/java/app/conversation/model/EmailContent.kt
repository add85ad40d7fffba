package app.conversation.model

/** The email field of a form, declared as Email. */
typealias EmailContent = Email
