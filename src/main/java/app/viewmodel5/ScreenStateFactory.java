/*
 * A no-argument function whose behaviour depends on label. Label 0 assembles an EventActionFactory
 * for the BaseDecomposeViewModel, and that factory's two loading callbacks are further instances
 * of this class. Label 1 sends LoadingState(true) through sendEffect, and any other label sends
 * LoadingState(false).
 */
package app.viewmodel5;

import app.staking.period.ComposeItemLambda;
import app.ui2.EventActionFactory;

import effects.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateFactory implements Function0 {
    // 0 = build the action factory, 1 = show loading, otherwise hide loading
    public final int label;
    public final BaseDecomposeViewModel this$0;

    public ScreenStateFactory(BaseDecomposeViewModel repository, int label) {
        this.label = label;
        this.this$0 = repository;
    }

    @Override
    public final Object invoke() {
        int selector = this.label;
        BaseDecomposeViewModel repository = this.this$0;
        switch (selector) {
            case 0:
                // The show and hide callbacks reuse this class with labels 1 and 2 and share the
                // same view model. Each callback object is therefore bound to one effect.
                ScreenStateFactory supplier = new ScreenStateFactory(repository, 1);
                ScreenStateFactory supplier2 = new ScreenStateFactory(repository, 2);
                ComposeItemLambda result = new ComposeItemLambda(4, repository);
                EventForwarder eventHandler = new EventForwarder(repository, 1);
                return new EventActionFactory(
                    repository.dispatchers,
                    supplier,
                    supplier2,
                    result,
                    eventHandler
                );
            case 1:
                LoadingState eff1 = new LoadingState(true);
                repository.sendEffect(eff1);
                return Unit.INSTANCE;
            default:
                // Every label other than 0 and 1 ends here, so 2 and any larger value all send the
                // false state.
                LoadingState eff2 = new LoadingState(false);
                repository.sendEffect(eff2);
                return Unit.INSTANCE;
        }
    }
}
