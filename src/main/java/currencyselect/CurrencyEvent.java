package currencyselect;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for the currency picker's events, which CurrencySearchViewModel.handleEvent takes.
 */
public interface CurrencyEvent extends BaseEvent {
}
