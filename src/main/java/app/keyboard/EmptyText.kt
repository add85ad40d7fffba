package app.keyboard

import android.content.Context

/**
 * No text: a value that a screen leaves blank.
 */
data object EmptyText : TextResolver {
    override fun resolveText(context: Context): String = ""
}
