/*
 * Click handler that reads the stored MelriZoStatusState when called and sends one event to the
 * callback. Kind 0 sends a TermsClicked with the terms URL, and any other kind sends a
 * ButtonClicked with the hunt status. Returns Unit either way.
 */
package app.hunt.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TioStateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MelriZoStatusState state;

    public TioStateAction(Function1 callback, MelriZoStatusState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MelriZoStatusState viewState;
        viewState = this.state;
        switch (kind) {
            case 0:
                callback.invoke(new TermsClicked(viewState.getTermsUrl()));
                return Unit.INSTANCE;
            default:
                callback.invoke(new ButtonClicked(viewState.getHuntStatus()));
                return Unit.INSTANCE;
        }
    }
}
