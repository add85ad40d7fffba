/*
 * Creates a camera capture session on the CameraDevice held by the base class. It first validates
 * the holder, then logs a warning for each output carrying a non-empty physical camera id and
 * leaves that id unused. Next it builds a k_2 state callback from the holder's executor and f()
 * value. An input configuration yields a reprocessable session; otherwise e() == 1 gives a
 * constrained high-speed session built from raw surfaces, and any other value a regular session.
 * Every path runs on the HandlerHolder's handler.
 */
package app.dispatch;

import A.b_2;
import A.k_2;
import A.w_2;

import B.h_2;
import B.i_2;
import B.q_2;
import B.r_2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultSessionCreator extends w_2 {
    public void createSession(r_2 sessionCfg) throws b_2 {
        CameraDevice cameraDevice = (CameraDevice) this.b;
        // These getClass() calls act as null checks: a null device, f() value or HandlerHolder
        // throws NullPointerException before any session is requested.
        cameraDevice.getClass();
        q_2 holder = sessionCfg.a;
        holder.f().getClass();
        List safeOutputConfigList = holder.a();
        // A null output list or executor is rejected with IllegalArgumentException before anything
        // is logged or created.
        if (safeOutputConfigList == null) {
            throw new IllegalArgumentException("Invalid output configurations");
        }
        if (holder.d() == null) {
            throw new IllegalArgumentException("Invalid executor");
        }
        String cameraId = cameraDevice.getId();
        Iterator it = safeOutputConfigList.iterator();
        while (it.hasNext()) {
            i_2 outputConfig = (i_2) it.next();
            String physicalCameraId = outputConfig.a.b();
            if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                Logger.w("CameraDeviceCompat", app.text.OutlinedStrings.h("Camera ", cameraId, ": Camera doesn't support physicalCameraId ", physicalCameraId, ". Ignoring."));
            }
        }
        k_2 stateCallback = new k_2(holder.d(), holder.f());
        List outputConfigs = holder.a();
        HandlerHolder handlerHolder = (HandlerHolder) this.c;
        handlerHolder.getClass();
        Handler handler = handlerHolder.handler;
        h_2 inputConfig = holder.c();
        try {
            if (inputConfig != null) {
                InputConfiguration inputConfiguration = inputConfig.a.a;
                inputConfiguration.getClass();
                cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration, r_2.a(outputConfigs), stateCallback, handler);
            } else if (holder.e() == 1) {
                // The high-speed call takes plain Surfaces, so each output configuration is
                // reduced to its surface, keeping list order.
                ArrayList<Surface> surfaceList = new ArrayList<>(outputConfigs.size());
                Iterator it2 = outputConfigs.iterator();
                while (it2.hasNext()) {
                    i_2 outputConfig = (i_2) it2.next();
                    surfaceList.add(outputConfig.a.c());
                }
                cameraDevice.createConstrainedHighSpeedCaptureSession(surfaceList, stateCallback, handler);
            } else {
                cameraDevice.createCaptureSessionByOutputConfigurations(r_2.a(outputConfigs), stateCallback, handler);
            }
        } catch (CameraAccessException e) {
            throw new b_2(e);
        }
    }

    public DefaultSessionCreator(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }
}
