/*
 * A click listener whose kind field picks the event it sends to ExchangeTradingFragment through
 * sendEvent. Kinds 0 to 3 send a new ChangePeriodEvent for WEEK, MONTH, YEAR or FIVE_YEARS. Kind 4
 * sends the CalendarEvent singleton and kind 5 the CustomRangeEvent singleton. Every other kind
 * falls back to DAY.
 */
package app.exchange.trading;

import android.view.View;

import com.jalronex.domain.enums.history.HistoryPeriod;

import app.exchange8.CalendarEvent;
import app.exchange8.ChangePeriodEvent;
import app.exchange8.CustomRangeEvent;

public final class HistoryPeriodClickListener implements View.OnClickListener {
    public final int kind;
    public final ExchangeTradingFragment fragment;

    public HistoryPeriodClickListener(ExchangeTradingFragment exchangeTradingFragment, int kind) {
        this.kind = kind;
        this.fragment = exchangeTradingFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                this.fragment.sendEvent(new ChangePeriodEvent(HistoryPeriod.WEEK));
                break;
            case 1:
                this.fragment.sendEvent(new ChangePeriodEvent(HistoryPeriod.MONTH));
                break;
            case 2:
                this.fragment.sendEvent(new ChangePeriodEvent(HistoryPeriod.YEAR));
                break;
            case 3:
                this.fragment.sendEvent(new ChangePeriodEvent(HistoryPeriod.FIVE_YEARS));
                break;
            case 4:
                this.fragment.sendEvent(CalendarEvent.INSTANCE);
                break;
            case 5:
                this.fragment.sendEvent(CustomRangeEvent.INSTANCE);
                break;
            // Kind 6, -1 or any other unlisted value lands here and selects HistoryPeriod.DAY.
            default:
                this.fragment.sendEvent(new ChangePeriodEvent(HistoryPeriod.DAY));
                break;
        }
    }
}
