/*
 * State reducer chosen by kind: kind 0 writes a sell review's formatted amounts, and any other
 * kind sets a flag on an ExchangeState from a nav bar event and the rate.
 */
package app.order;

import app.currency2.CurrencyFormatter;
import app.exchange8.ExchangeState;
import app.exchange8.DataEvent;
import app.text.StringFormatter;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.jvm.functions.Function1;

public final class ConversionMapper implements Function1 {

    public final int kind;
    public final Object source;
    public final double rate;

    /**
     * source must be a Currency for kind 0 and a DataEvent otherwise, or invoke throws
     * ClassCastException.
     */
    public ConversionMapper(Object source, double rate, int kind) {
        this.kind = kind;
        this.source = source;
        this.rate = rate;
    }

    /** Kind 1, the trading screen's reducer: whether selling is offered for a pair's balance. */
    public ConversionMapper(Object source, double rate) {
        this(source, rate, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Currency currency = (Currency) this.source;
                SellReviewState sellReviewState = (SellReviewState) obj;
                double d = this.rate;
                String formatWithSymbol = CurrencyFormatter.formatWithSymbol(d, currency);
                double d2 = sellReviewState.intentAmount;
                // Example: intentAmount 100 and rate 2.5 give the formatted 2.5 and the text "≈ "
                // followed by the formatted 97.5.
                return SellReviewState.copy(sellReviewState, null, null, null, formatWithSymbol, StringFormatter.withPrefix("≈ ", CurrencyFormatter.formatWithSymbol(d2 - d, currency)), null, null, null, 4071);
            default:
                DataEvent navBarSwapDataEvent = (DataEvent) this.source;
                ExchangeState exchangeState = (ExchangeState) obj;
                // The flag is true when the swap is not in the nav bar or rate is above 0;
                // swapInNavBar true with rate 0 gives false.
                return ExchangeState.copy(exchangeState, null, null, null, 0, null, false, null, 0, false, !navBarSwapDataEvent.swapInNavBar || this.rate > 0.0d, 511);
        }
    }
}
