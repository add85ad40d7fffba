/*
 * Mutable state shared by the camera control's update tasks: whether the control is active,
 * whether an options change is waiting to be applied, and the completer of the request still
 * waiting for it. The camera and executor stay fixed after construction.
 */
package camera.camera2control;

import completer.CaptureResult2;

import java.util.concurrent.Executor;

import futures.ValueFuture;

import controller.CameraController2;

public final class CaptureControlState {
    public CaptureResult2 pendingCompleter;
    public final CameraController2 camera;
    public final Executor executor;
    public final Object lock = new Object();
    public boolean active = false;
    public boolean pendingUpdate = false;
    public ValueFuture pendingFuture = new ValueFuture();

    public CaptureControlState(CameraController2 cameraController2, Executor executor) {
        this.camera = cameraController2;
        this.executor = executor;
    }
}
