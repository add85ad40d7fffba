/*
 * Forwards lifecycle events to a BaseComponent2, with kind choosing the behaviour. Kind 0 disposes
 * the component on destroy. Kind 1 cancels its stateJob and eventJob and sends OnPauseEvent on
 * pause. Any other kind starts the component on resume. The single-argument constructor always
 * builds kind 0, and start, stop and create do nothing for every kind.
 */
package app.ui.navigation2;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import kotlinx.coroutines.Job;

import com.jalronex.application.ui.base.events.GeneralEvent;

public final class LifecycleObserver implements Lifecycle.Callbacks {
    public final int kind;
    public final BaseComponent2 component;

    public LifecycleObserver(Lifecycle lifecycle, BaseComponent2 component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    public LifecycleObserver(BaseComponent2 component) {
        this.kind = 0;
        this.component = component;
    }

    @Override
    public final void onDestroy() {
        switch (kind) {
            case 0:
                component.dispose();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onResume() {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                // For example, an observer built with kind 2 reaches this branch, so only kinds
                // other than 0 and 1 start the component when it resumes.
                component.start();
                break;
        }
    }

    @Override
    public final void onPause() {
        switch (kind) {
            case 0:
                break;
            case 1: {
                // Either job may be null. Each non-null one is cancelled before the pause event is
                // sent.
                BaseComponent2 component = this.component;
                Job primaryJob = component.stateJob;
                if (primaryJob != null) {
                    primaryJob.cancel(null);
                }
                Job secondaryJob = component.eventJob;
                if (secondaryJob != null) {
                    secondaryJob.cancel(null);
                }
                // The event goes out only after both cancellations have been requested.
                component.sendEvent(GeneralEvent.OnPauseEvent.INSTANCE);
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCreate() {
    }
}
