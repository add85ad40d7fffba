package app.init

import android.content.Context
import android.content.Intent
import app.conversation5.SupportChat

/**
 * Restarts the app after the support screen opened the user's live chat (SupportFragment's
 * BackAction): the app's launch screen starts again as a new task over a cleared one. Holds the
 * support chat that the support screen's CHAT mode opens.
 */
class ChatLauncher(private val context: Context) {

    /** The support chat (MessengerActivity's), built once. */
    internal val chat: SupportChat by lazy { SupportChat(context) }

    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
