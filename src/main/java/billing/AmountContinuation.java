/*
 * Keeps the resumed result of a suspended PriceSource.loadAmount call and passes control back into
 * that method.
 */
package billing;

import java.math.BigDecimal;

import app.coroutineimpl.ContinuationImpl;

public final class AmountContinuation extends ContinuationImpl {

    public String currency;
    public BigDecimal amount;
    public String label;
    public Object result;
    public int labelState;
    public final PriceSource outer;

    public AmountContinuation(PriceSource outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= 0x80000000;
        return outer.loadAmount(null, null, null, this);
    }
}
