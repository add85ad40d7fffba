/*
 * Lifecycle observer that acts only on pause; every other callback is empty.
 */
package app.kyc2;

import app.lifecycle2.LifecycleObserver;
import app.session.ActionSource;
import app.viewmodel5.BaseViewModel;

public final class VerificationLifecycle implements LifecycleObserver {
    public final DashboardViewModel viewModel;
    public final ActionSource sessionStore;

    public VerificationLifecycle(DashboardViewModel viewModel, ActionSource sessionStore) {
        this.viewModel = viewModel;
        this.sessionStore = sessionStore;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // First dispatches the CurrencyNetworkSource singleton to the view model, then calls
        // Cq.G_2.B with the view model's scope, two nulls, a new SwapViewModel holding
        // sessionStore, and 3, so the event always goes out before that call.
        CurrencyNetworkSource event = CurrencyNetworkSource.instance;
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.dispatchEvent(event);
        Cq.G_2.B(baseViewModel.scope,
            null,
            null,
            new SwapViewModel(sessionStore, null),
            3);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
