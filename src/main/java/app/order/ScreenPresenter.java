package app.order;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import app.viewmodel5.BaseViewModel;

/**
 * Lifecycle observer whose behaviour is chosen by step. Only onCreate (step 0: the withdrawal
 * account) and onStart (step 1: the locale and the withdrawal fee) act, so the review's rows load
 * as it opens; every other callback returns for every step.
 */
public final class ScreenPresenter implements Lifecycle.Callbacks {

    public final int step;
    public final SellReviewViewModel presenter;

    public ScreenPresenter(SellReviewViewModel viewModel, int step) {
        this.step = step;
        this.presenter = viewModel;
    }

    private final void handleStart() {
    }

    private final void handleResume() {
    }

    private final void handleStop() {
    }

    private final void handlePause() {
    }

    private final void handleDestroy() {
    }

    private final void refreshBalance() {
    }

    private final void reloadOrders() {
    }

    private final void showError() {
    }

    private final void hideError() {
    }

    private final void clearCache() {
    }

    @Override
    public final void onPause() {
        switch (this.step) {
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.step) {
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        // Step 0 does nothing on start; any other value, including negatives, sends the three
        // events below.
        switch (this.step) {
            case 0:
                return;
            default:
                ClaimRewardContinuation claimRewardContinuation = ClaimRewardContinuation.INSTANCE;
                BaseViewModel viewModel = this.presenter;
                // The three events are sent in this order: claim reward, confirm, then account.
                viewModel.dispatchEvent(claimRewardContinuation);
                viewModel.dispatchEvent(ConfirmEvent.INSTANCE);
                viewModel.dispatchEvent(AccountRepository.INSTANCE);
                return;
        }
    }

    @Override
    public final void onCreate() {
        // Only step 0 reacts to create, by loading the withdrawal accounts; every other step ignores it.
        switch (this.step) {
            case 0:
                SellReviewViewModel viewModel = this.presenter;
                viewModel.dispatchEvent(FetchChallengesContinuation.INSTANCE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.step) {
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.step) {
            default:
                return;
        }
    }
}
