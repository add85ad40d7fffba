package app.text

/** A string resource with its format arguments (the fiat wallet's name for StringResource). */
typealias ResText = app.keyboard.StringResource
