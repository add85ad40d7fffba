package app.sell.state;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Common base event type for VPN screen events.
 */
public interface VpnEvent extends BaseEvent {

    // The sell screen's content (CurrencyComponents) sends these under its own names.
    VpnEvent FromCurrencyClicked = FromCurrencyClickedEvent.INSTANCE;

    /** The source amount was typed: [AmountFromInputEvent]. */
    static VpnEvent FromAmountChanged(String text) {
        return new AmountFromInputEvent(text);
    }
}
