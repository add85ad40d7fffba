/*
 * Relays system camera availability events onto the given executor instead of running the callback
 * on the delivering thread. Each override takes lock, checks isClosed and, only while open, queues
 * one task. Availability changes queue an AvailabilityDispatcher (kind 0 for available, 1 for
 * unavailable); access-priority changes queue a y_2 task.
 */
package app.dispatch;

import A.y_2;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final Executor executor;
    public final Object lock = new Object();
    public final z.u_2 callback;
    /**
     * Read and written under lock. Once it is true, no new events are queued, but tasks already
     * handed to the executor still run.
     */
    public boolean isClosed = false;

    public CameraAvailabilityCallback(Executor executor, z.u_2 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onCameraAccessPrioritiesChanged() {
        synchronized (this.lock) {
            if (!this.isClosed) {
                this.executor.execute(new y_2(0, this));
            }
        }
    }

    @Override
    public final void onCameraAvailable(String str) {
        synchronized (this.lock) {
            if (!this.isClosed) {
                this.executor.execute(new AvailabilityDispatcher(this, str, 0));
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String str) {
        synchronized (this.lock) {
            if (!this.isClosed) {
                this.executor.execute(new AvailabilityDispatcher(this, str, 1));
            }
        }
    }
}
