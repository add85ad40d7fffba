/*
 * A zero-argument callback whose kind picks one fragment action: 0 sends
 * NotificationSettingsEvent, 1 sets loading to false, and anything else sends FollowUpEvent.
 */
package exchange2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final BuySellFragment fragment;

    public ViewModelAction(BuySellFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.sendEvent(NotificationSettingsEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Only this branch changes fragment state directly instead of sending an event.
                fragment.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including negative values, lands here.
            default:
                fragment.sendEvent(FollowUpEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
