/*
 * A no-argument function whose behaviour is chosen by stateHandler2. A value of 0 builds an
 * EventActionFactory from the BaseViewModel's dispatchers, two more instances of this class that
 * serve as loading callbacks, a ComposeItemLambda and a SendConfirmEventHandler. A value of 1
 * emits LoadingState(true) through emitEffect, and any other value emits LoadingState(false).
 */
package app.viewmodel5;

import app.staking.period.ComposeItemLambda;
import app.ui2.EventActionFactory;

import effects.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateProvider implements Function0 {
    // 0 = build the action factory, 1 = show loading, otherwise hide loading
    public final int stateHandler2;
    public final BaseViewModel this$0;

    public ScreenStateProvider(BaseViewModel baseViewModelStateFlow, int stateHandler2) {
        this.stateHandler2 = stateHandler2;
        this.this$0 = baseViewModelStateFlow;
    }

    @Override
    public final Object invoke() {
        int selector = this.stateHandler2;
        BaseViewModel baseViewModelStateFlow = this.this$0;
        switch (selector) {
            case 0:
                // The two callbacks created here use selectors 1 and 2 on the same view model, so
                // calling either one emits a single fixed LoadingState effect.
                ScreenStateProvider showLoading = new ScreenStateProvider(baseViewModelStateFlow, 1);
                ScreenStateProvider stateListener = new ScreenStateProvider(baseViewModelStateFlow, 2);
                ComposeItemLambda itemLambda = new ComposeItemLambda(5, baseViewModelStateFlow);
                SendConfirmEventHandler confirmHandler = new SendConfirmEventHandler(baseViewModelStateFlow, 5);
                return new EventActionFactory(baseViewModelStateFlow.dispatchers, showLoading, stateListener, itemLambda, confirmHandler);
            case 1:
                final LoadingState loadingOn = new LoadingState(true);
                baseViewModelStateFlow.emitEffect(loadingOn);
                return Unit.INSTANCE;
            default:
                // Every selector other than 0 and 1 lands here, including the 2 used above, and
                // emits the false loading state.
                final LoadingState loadingOff = new LoadingState(false);
                baseViewModelStateFlow.emitEffect(loadingOff);
                return Unit.INSTANCE;
        }
    }
}
