/*
 * Lifecycle observer that turns host lifecycle callbacks into BuyCryptoViewModel events, picking
 * the behaviour by the fixed type given at construction. Type 0 sends ScreenStoppedEvent on stop,
 * and every other type sends ScreenPausedEvent on pause. The start, resume, create and destroy
 * callbacks do nothing for any type.
 */
package app.buy;

import app.lifecycle2.LifecycleObserver;

public final class ScreenLifecycle implements LifecycleObserver {
    // Selects which screen this observer belongs to.
    public final int type;
    public final BuyCryptoViewModel viewModel;

    public ScreenLifecycle(BuyCryptoViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
        // Type 0 ignores pause on purpose of its own branch; any non-zero type, not just 1, sends
        // the paused event.
        switch (this.type) {
            case 0:
                break;
            default:
                this.viewModel.sendEvent(ScreenPausedEvent.INSTANCE);
                break;
        }
    }

    @Override
    public final void onStop() {
        // Only type 0 reacts to stop; other types return without sending anything.
        switch (this.type) {
            case 0:
                this.viewModel.sendEvent(ScreenStoppedEvent.INSTANCE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onCreate() {
    }
}
