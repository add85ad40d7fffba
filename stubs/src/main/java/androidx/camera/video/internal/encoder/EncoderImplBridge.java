// Bridge: exposes EncoderImpl.handleEncodeError (both forms) and EncoderImpl.mEncoderExecutor of
// CameraX (camera-video) that a merged class calls (app.dispatch.MultiComponentHolder's encoder
// callbacks and the termination callback app.dispatch.BackEvent2 it adds).
package androidx.camera.video.internal.encoder;

import android.media.MediaCodec;

import java.util.concurrent.Executor;

public final class EncoderImplBridge {
    private EncoderImplBridge() {
    }

    public static void handleEncodeError(EncoderImpl encoder, int error, String message, Throwable throwable) {
        encoder.handleEncodeError(error, message, throwable);
    }

    public static void handleEncodeError(EncoderImpl encoder, MediaCodec.CodecException exception) {
        encoder.handleEncodeError(exception);
    }

    public static Executor encoderExecutor(EncoderImpl encoder) {
        return encoder.mEncoderExecutor;
    }
}
