/*
 * Keeps the resumed result of a suspended PriceSource.loadTotal call and re-enters that method.
 */
package billing;

import app.coroutineimpl.ContinuationImpl;

public final class TotalContinuation extends ContinuationImpl {

    public String name;
    public int index;
    public Object result;
    public int state;
    public final PriceSource outer;

    public TotalContinuation(PriceSource outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return outer.loadTotal(null, this);
    }
}
