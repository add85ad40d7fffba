/*
 * A Runnable, run on the control executor, that registers a new completer for a capture options
 * change. Any completer still pending is failed first. The change is applied at once if the
 * control is active; otherwise pendingUpdate stays set so activation applies it. Both kinds run
 * the same steps, and kind only reflects which request posted the task.
 */
package camera.camera2control;

import completer.CaptureResult2;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;

import app.dispatch.ListenerTask;

import app.support.CallbackFactory;

import app.wallet.ui.DispatchingCallback;

import controller.CameraController2;

public final class OptionsUpdateTask implements Runnable {
    public final int kind;
    public final CaptureResult2 completer;
    public final CaptureControlState control;

    public OptionsUpdateTask(CaptureControlState captureControlState, CaptureResult2 captureResult2, int kind) {
        this.kind = kind;
        this.control = captureControlState;
        this.completer = captureResult2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Set first so that if the control is inactive, FlagUpdateTask applies the change
                // when the control becomes active.
                this.control.pendingUpdate = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // Only one completer waits at a time: an earlier one is failed with
                // OperationCanceledException before the new one takes its place.
                CaptureResult2 captureResult2 = this.control.pendingCompleter;
                if (captureResult2 != null) {
                    captureResult2.setException(operationCanceledException);
                    this.control.pendingCompleter = null;
                }
                this.control.pendingCompleter = this.completer;
                // While active, the update starts now. The camera's future is shielded from
                // cancellation, ListenerTask 3 runs on the executor once it completes, and the
                // pending flag is cleared.
                if (this.control.active) {
                    CameraController2 cameraController2 = this.control.camera;
                    cameraController2.getClass();
                    Futures.nonCancellationPropagating(CallbackFactory.getFuture(new DispatchingCallback(24, cameraController2))).addListener(new ListenerTask(3, this.control), this.control.executor);
                    this.control.pendingUpdate = false;
                    return;
                }
                return;
            default:
                // Same sequence as the other kind. For example, a clear that follows an add while
                // inactive fails the add's completer and leaves one pending update holding the
                // clear's completer.
                this.control.pendingUpdate = true;
                CameraControl.OperationCanceledException cancellation = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CaptureResult2 previousCompleter = this.control.pendingCompleter;
                if (previousCompleter != null) {
                    previousCompleter.setException(cancellation);
                    this.control.pendingCompleter = null;
                }
                this.control.pendingCompleter = this.completer;
                if (this.control.active) {
                    CameraController2 controller = this.control.camera;
                    controller.getClass();
                    Futures.nonCancellationPropagating(CallbackFactory.getFuture(new DispatchingCallback(24, controller))).addListener(new ListenerTask(3, this.control), this.control.executor);
                    this.control.pendingUpdate = false;
                    return;
                }
                return;
        }
    }
}
