package app.conversation.model

/** File content, declared as File. */
typealias FileContent = File
