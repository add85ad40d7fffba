/*
 * Obtains the ClipboardManager from the given Context once, at construction, and exposes it.
 */
package app.util3

import android.content.ClipboardManager
import android.content.Context
import app.support.getClipboardManager

class ClipboardHelper(context: Context) {
    val clipboardManager: ClipboardManager = context.getClipboardManager()
}
