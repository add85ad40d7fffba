@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the messaging SDK's image viewer screen (zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity), which no registry here serves:
// a plain activity, so that the app's intents that name it resolve and can be started. Its start is the
// SDK's static q (as the optimiser named it), whose frame is the app's ImageViewerContinuation: it runs the
// app's startImageViewerSuspension, which hands the screen to the activity's coordinator (its g): a plain
// image view, kept for as long as the activity's work runs.
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.conversation2.ImageViewerContinuation
import app.conversation2.startImageViewerSuspension
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class ImageViewerActivity : AppCompatActivity() {

    val imageViewerScreenCoordinator = ImageViewerScreenCoordinator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                q(this@ImageViewerActivity, object : Continuation<Any?> {
                    override val context: CoroutineContext get() = completion.context
                    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
                })
            }
        }
    }

    companion object {
        /** Starts the screen; called again with its own frame (resumed), it ends once the screen has. */
        @JvmStatic
        fun q(activity: ImageViewerActivity, continuation: Continuation<Any?>): Any? {
            if (continuation is ImageViewerContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                Result<Any?>(continuation.result).getOrThrow()
                return Unit
            }
            val frame = ImageViewerContinuation(activity, continuation)
            frame.owner = activity
            frame.label = 1
            return (suspend { startImageViewerSuspension(activity) }).startCoroutineUninterceptedOrReturn(frame)
        }
    }
}

/** The image viewer's screen: g shows it and suspends until the activity's work ends. */
class ImageViewerScreenCoordinator(private val activity: ImageViewerActivity) {

    suspend fun g() {
        activity.setContentView(ImageView(activity).apply { tag = "image" })
        awaitCancellation()
    }
}
