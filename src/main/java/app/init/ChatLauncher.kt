package app.init

import android.content.Context
import android.content.Intent

/**
 * Restarts the app after the support screen opened the user's live chat (SupportFragment's
 * BackAction): the app's launch screen starts again as a new task over a cleared one.
 */
class ChatLauncher {
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
