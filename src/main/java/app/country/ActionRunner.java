/*
 * Wraps one of two CountrySelectionFragment actions as a no-argument Kotlin function, so it can be
 * handed over wherever a Function0 callback is expected.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int action;
    public final CountrySelectionFragment target;

    public ActionRunner(CountrySelectionFragment countrySelectionFragment, int action) {
        this.action = action;
        this.target = countrySelectionFragment;
    }

    @Override
    public final Object invoke() {
        // Action 0 goes back and hides the keyboard; any other value, such as 1 or -3, sends
        // ButtonClickListenerFactory.instance as an event.
        switch (this.action) {
            case 0:
                this.target.onBackAndHideKeyboard();
                return Unit.INSTANCE;
            default:
                this.target.sendEvent(ButtonClickListenerFactory.instance);
                return Unit.INSTANCE;
        }
    }
}
