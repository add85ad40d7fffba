package app.ui.navigation2;

import Cq.y0_2;

import com.jalronex.application.ui.base.events.GeneralEvent;

/**
 * One class serves several lifecycle roles. kind decides which callbacks do anything and which are
 * no-ops.
 */
public final class LifecycleObserver implements I6.b_2 {
    public final int kind;
    public final BaseComponent2 component;

    /**
     * lifecycle is not kept; only component and kind are stored.
     */
    public LifecycleObserver(I6.d_2 lifecycle, BaseComponent2 component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    public LifecycleObserver(BaseComponent2 component) {
        this.kind = 0;
        this.component = component;
    }

    @Override
    public final void a() {
        // Only kind 0 disposes the component; other kinds ignore this callback.
        switch (kind) {
            case 0:
                component.dispose();
                return;
            default:
                return;
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
        // Kinds 0 and 1 ignore this callback; every other kind resumes the component.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                component.resume();
                break;
        }
    }

    @Override
    public final void e() {
        switch (kind) {
            case 0:
                break;
            case 1: {
                // Either job may be null. Each non-null one gets e(null) before the pause event is
                // sent.
                BaseComponent2 component = this.component;
                y0_2 primaryJob = component.primaryJob;
                if (primaryJob != null) {
                    primaryJob.e(null);
                }
                y0_2 secondaryJob = component.secondaryJob;
                if (secondaryJob != null) {
                    secondaryJob.e(null);
                }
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
