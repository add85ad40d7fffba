/*
 * Deferred click handler: invoke wraps the stored ListItem in a click event chosen by variant,
 * passes it to onResult and returns Unit.
 */
package app.ui.staking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StakingNavigationAction implements Function0 {
    public final int variant;
    public final Function1 onResult;
    public final ListItem item;

    public StakingNavigationAction(Function1 function1, ListItem listItem, int variant) {
        this.variant = variant;
        this.onResult = function1;
        this.item = listItem;
    }

    @Override
    public final Object invoke() {
        // Variant 0 expects a PeriodItem and emits PeriodClicked. Any other value expects an
        // EarnedRewardsModel and emits RewardClicked. An item of the wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                this.onResult.invoke(new PeriodClicked((PeriodItem) this.item));
                return Unit.INSTANCE;
            default:
                this.onResult.invoke(new RewardClicked((EarnedRewardsModel) this.item));
                return Unit.INSTANCE;
        }
    }
}
