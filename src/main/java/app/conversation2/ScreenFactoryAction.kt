/*
 * A callback whose behaviour depends on kind. 0 builds attachment intents using the activity and
 * the multi-upload setting, and 1 opens this app's system settings page. Any other value starts
 * the screen handler job when a handler exists.
 */
package app.conversation2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.launch
import messaging.internal.AttachmentIntents

internal class ScreenFactoryAction(
  private val owner: ConversationFragment,
  private val kind: Int,
) : Function0<Any> {
  override fun invoke(): Any = when (kind) {
    0 -> AttachmentIntents(
      context = owner.requireActivity(),
      isAttachmentMultiUpload = owner.messagingSettings.multiUpload,
    )
    1 -> {
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      intent.data = Uri.fromParts("package", owner.requireActivity().packageName, null as String?)
      owner.startActivity(intent)
    }
    else -> {
      val handler = owner.handler
      if (handler != null) {
        handler.coroutineScope.launch { ScreenHandlerJob(handler).invoke() }
      }
      // This branch returns Unit explicitly so that it yields a value.
      Unit
    }
  }
}
