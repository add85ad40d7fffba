/*
 * A Runnable that applies one boolean to one of five kinds of target, chosen by kind. The target
 * is cast to whatever type its kind expects, so a mismatched pair fails with ClassCastException
 * only when run. Most branches act only when the flag actually changes state, then start follow-up
 * work. That work is applying waiting camera options, refreshing recorder audio, resuming a
 * capture session, sending a state event, or updating a controller.
 */
package camera.camera2control;

import recording.RecorderImpl;

import completer.CaptureResult2;

import androidx.camera.core.CameraControl;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.Futures;

import app.dispatch.ListenerTask;

import app.media.adapter.ObjectWrapper;

import app.support.CallbackFactory;

import app.ui.content.ConstraintAnchor;

import app.wallet.ui.DispatchingCallback;

import app.metadata.Constants;

import audio.AudioTaskHolder;

import audio.CaptureSession;

import app.parse.Camera2Impl;
import app.parse.CameraImplHolder;
import app.parse.StateChangeEvent;

import controller.CameraController;
import controller.CameraController2;

public final class FlagUpdateTask implements Runnable {
    // Selects which target type and update this task applies.
    public final int kind;
    /**
     * Its type depends on kind, and nothing checks it before run casts it.
     */
    public final Object target;
    public final boolean flag;

    public FlagUpdateTask(boolean flag, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureControlState captureControlState = (CaptureControlState) this.target;
                boolean active = this.flag;
                // Nothing happens when the control is already in the requested state, so a
                // repeated activation does not start the update again.
                if (captureControlState.active != active) {
                    captureControlState.active = active;
                    if (active) {
                        // An options change that arrived while the control was inactive is applied
                        // now. The camera's update future is wrapped so that cancelling the
                        // wrapper does not cancel it. ListenerTask 3 then runs on the control
                        // executor when the future finishes.
                        if (captureControlState.pendingUpdate) {
                            CameraController2 cameraController2 = captureControlState.camera;
                            cameraController2.getClass();
                            Futures.nonCancellationPropagating(CallbackFactory.getFuture(new DispatchingCallback(24, cameraController2))).addListener(new ListenerTask(3, captureControlState), captureControlState.executor);
                            // Cleared only after the listener is registered, so the same change is
                            // not applied again on the next activation.
                            captureControlState.pendingUpdate = false;
                            break;
                        }
                    } else {
                        // On deactivation, any waiting completer is failed with
                        // OperationCanceledException and dropped. A null completer means nothing
                        // was waiting.
                        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        CaptureResult2 captureResult2 = captureControlState.pendingCompleter;
                        if (captureResult2 != null) {
                            captureResult2.setException(operationCanceledException);
                            captureControlState.pendingCompleter = null;
                            break;
                        }
                    }
                }
                break;
            case 1:
                ConstraintAnchor constraintAnchor = (ConstraintAnchor) this.target;
                boolean silenced = this.flag;
                // The anchor's target is the recorder. Setting the same silenced value twice only
                // logs a warning and leaves the audio state as it was.
                RecorderImpl recorderImpl = (RecorderImpl) constraintAnchor.target;
                if (recorderImpl.audioSilenced != silenced) {
                    recorderImpl.audioSilenced = silenced;
                    recorderImpl.updateAudioState();
                    break;
                } else {
                    Logger.w("Recorder", "Audio source silenced transitions to the same state " + silenced);
                    break;
                }
            case 2:
                ObjectWrapper objectWrapper = (ObjectWrapper) this.target;
                boolean sessionFlag = this.flag;
                CaptureSession captureSession = (CaptureSession) objectWrapper.payload;
                // The flag is stored in every case, but only a session in state 2 is resumed;
                // other states keep the flag without resuming.
                captureSession.enabled = sessionFlag;
                if (captureSession.state == 2) {
                    captureSession.resume();
                    break;
                }
                break;
            case 3:
                AudioTaskHolder audioTaskHolder = (AudioTaskHolder) this.target;
                boolean enabledFlag = this.flag;
                CameraImplHolder cameraImplHolder = (CameraImplHolder) audioTaskHolder.target;
                String constantValue = Constants.value;
                Camera2Impl camera2Impl = cameraImplHolder.camera;
                // Listeners get event 23 with the new value only on a real change. For example,
                // setting true twice sends one event.
                if (camera2Impl.enabled != enabledFlag) {
                    camera2Impl.enabled = enabledFlag;
                    camera2Impl.listeners.sendEvent(23, new StateChangeEvent(enabledFlag));
                    break;
                }
                break;
            default:
                CameraController cameraController = (CameraController) this.target;
                // The assignment inside the condition always stores the flag. update(false) runs
                // only when the new value is true and the controller's state is 4.
                if ((cameraController.active = this.flag) && cameraController.state == 4) {
                    cameraController.update(false);
                    break;
                }
                break;
        }
    }
}
