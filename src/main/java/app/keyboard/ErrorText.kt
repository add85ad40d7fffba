package app.keyboard

import android.content.Context

/**
 * Text that is already resolved, such as a message from the server.
 */
data class ErrorText(val text: String) : TextResolver {
    override fun resolveText(context: Context): String = text
}

/** The form the transfer details build an already resolved value in (an address, a note, an id). */
fun MixedString(exString: String): ErrorText = ErrorText(exString)
