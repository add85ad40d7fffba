package app.keyboard

import android.content.Context

/**
 * Text that is already resolved, such as a message from the server.
 */
data class ErrorText(val text: String) : TextResolver {
    override fun resolveText(context: Context): String = text
}
