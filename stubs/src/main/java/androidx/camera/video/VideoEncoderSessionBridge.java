// Bridge: exposes VideoEncoderSession.terminateNow of CameraX (camera-video; the class is
// package-private) that a merged class calls (app.dispatch.MultiComponentHolder's kind 15, the
// session's encoder-configuration callback).
package androidx.camera.video;

public final class VideoEncoderSessionBridge {
    private VideoEncoderSessionBridge() {
    }

    /** [session] is the VideoEncoderSession whose encoder configuration failed. */
    public static void terminateNow(Object session) {
        ((VideoEncoderSession) session).terminateNow();
    }
}
