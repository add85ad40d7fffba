package app.text

/** A row's value text that is already resolved (a name, an e-mail, an address). */
typealias PlainText = app.keyboard.ErrorText
