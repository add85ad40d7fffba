/*
 * Connects a future's completer to a change of capture options by posting an OptionsUpdateTask on
 * the control's executor. The returned string only labels the operation.
 */
package camera.camera2control;

import completer.CaptureResult2;
import completer.CompleterAttacher;

public final class CaptureOptionsCompleter implements CompleterAttacher {
    public final int kind;
    public final CaptureControlState control;

    public CaptureOptionsCompleter(CaptureControlState captureControlState, int kind) {
        this.kind = kind;
        this.control = captureControlState;
    }

    @Override // completer.CompleterAttacher
    public final Object attachCompleter(CaptureResult2 completer) {
        // kind 0 posts an update task of kind 1, and every other kind posts kind 0, so the two
        // numbering schemes differ.
        switch (this.kind) {
            case 0:
                this.control.executor.execute(new OptionsUpdateTask(this.control, completer, 1));
                return "addCaptureRequestOptions";
            default:
                this.control.executor.execute(new OptionsUpdateTask(this.control, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
