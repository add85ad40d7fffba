package app.keyboard

/** The name the provider and crypto lists give a text resolved against the Context that shows it. */
typealias UiText = TextResolver
