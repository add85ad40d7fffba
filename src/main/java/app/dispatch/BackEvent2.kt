package app.dispatch

import android.media.MediaCodec
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.EncoderImplBridge

/**
 * A future callback whose [kind] picks what it reports to [target].
 *
 * 24: the termination of the end-of-stream input buffer that MultiComponentHolder submits to its
 * encoder (the holder's value); a failed termination is the encoder's error.
 */
class BackEvent2(private val kind: Int, private val target: Any) : FutureCallback<Any?> {

    override fun onSuccess(result: Any?) {
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            24 -> {
                val encoder = (target as MultiComponentHolder).value as EncoderImpl
                if (t is MediaCodec.CodecException) {
                    EncoderImplBridge.handleEncodeError(encoder, t)
                } else {
                    EncoderImplBridge.handleEncodeError(encoder, 0, t.message, t)
                }
            }
        }
    }
}
