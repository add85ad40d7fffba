/*
 * A Runnable that forwards one camera id to its owner's callback: kind 0 reports the camera
 * available, and any other kind reports it unavailable. CameraAvailabilityCallback creates these
 * and hands them to its executor.
 */
package app.dispatch;

public final class AvailabilityDispatcher implements Runnable {
    public final int kind;
    public final CameraAvailabilityCallback owner;
    public final String cameraId;

    public AvailabilityDispatcher(CameraAvailabilityCallback owner, String cameraId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String id = this.cameraId;
                this.owner.callback.onCameraAvailable(id);
                break;
            }
            default: {
                String id = this.cameraId;
                this.owner.callback.onCameraUnavailable(id);
                break;
            }
        }
    }
}
