package app.keyboard

/** Text given as it is shown (not a resource): [ErrorText]. */
typealias DynamicText = ErrorText
