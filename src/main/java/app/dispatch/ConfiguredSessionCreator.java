/*
 * Variant of DefaultSessionCreator that builds the capture session from one SessionConfiguration
 * taken from the holder. A null configuration fails at getClass() with NullPointerException, and
 * CameraAccessException is rethrown wrapped in b_2.
 */
package app.dispatch;

import A.b_2;

import B.r_2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

public final class ConfiguredSessionCreator extends DefaultSessionCreator {
    @Override
    public final void createSession(r_2 holder) throws b_2 {
        SessionConfiguration sessionConfiguration = (SessionConfiguration) holder.a.b();
        sessionConfiguration.getClass();
        try {
            ((CameraDevice) this.b).createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            throw new b_2(e);
        }
    }

    public ConfiguredSessionCreator(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }
}
