package app.field

import app.keyboard.TextResolver

/** An input field's error: a text the screen resolves and shows under the field. */
typealias FieldError = TextResolver
