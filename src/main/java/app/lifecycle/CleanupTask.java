/*
 * A no-argument teardown callback whose kind picks one of three jobs on the shared client holder.
 * Kind 0 releases the held handle, unregisters the activity-recreated watcher from its application
 * and clears the connector's stub. Kind 1 sends a dismissed, user_cancelled result to the result
 * callback and then finishes the holder. Any other kind unregisters the pause/resume watcher
 * through the caller activity's application, clears that field and finishes.
 */
package app.lifecycle;

import app.handle.ReleasableHandle;

import app.payment.redirect.RedirectStateLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupTask implements Function0 {
    public final int kind;
    public final ClientHolder owner;

    public CleanupTask(ClientHolder clientHolder, int i11) {
        this.kind = i11;
        this.owner = clientHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ClientHolder clientHolder = this.owner;
                ReleasableHandle handle = (ReleasableHandle) clientHolder.handle;
                if (handle != null) {
                    handle.release();
                }
                // The field is nulled even when it was already null, so a second run of kind 0
                // finds nothing to release or unregister.
                clientHolder.handle = null;
                ActivityRecreatedWatcher activityRecreatedWatcher = (ActivityRecreatedWatcher) clientHolder.recreatedWatcher;
                if (activityRecreatedWatcher != null) {
                    activityRecreatedWatcher.application.unregisterActivityLifecycleCallbacks(activityRecreatedWatcher);
                }
                clientHolder.recreatedWatcher = null;
                ServiceConnector serviceConnector = (ServiceConnector) clientHolder.serviceConnector;
                if (serviceConnector != null) {
                    // Only the stub is cleared here, and the connector object itself stays on the
                    // holder.
                    serviceConnector.serviceStub = null;
                }
                return Unit.INSTANCE;
            case 1:
                ClientHolder clientHolder2 = this.owner;
                ((RedirectStateLambda) clientHolder2.resultCallback).invoke(((DismissAction) clientHolder2.dismissAction).createResult("dismissed", "user_cancelled", null));
                clientHolder2.finish();
                return Unit.INSTANCE;
            default:
                ClientHolder clientHolder3 = this.owner;
                PauseResumeWatcher pauseResumeWatcher = (PauseResumeWatcher) clientHolder3.pauseResumeWatcher;
                if (pauseResumeWatcher != null) {
                    pauseResumeWatcher.callerActivity.getApplication().unregisterActivityLifecycleCallbacks(pauseResumeWatcher);
                }
                clientHolder3.pauseResumeWatcher = null;
                clientHolder3.finish();
                return Unit.INSTANCE;
        }
    }
}
