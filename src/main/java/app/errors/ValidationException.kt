package app.errors

import androidx.annotation.StringRes

/** A field of the card form holds a value the form refuses; [message] says why, as shown to the payer. */
class ValidationException(
    override val message: String,
    @StringRes val stringResId: Int,
) : Exception(message)
