/*
 * Keeps the resumed result of a suspended DataLoader.load call and re-enters load with this object
 * as its continuation.
 */
package viewmodel;

import app.coroutineimpl.ContinuationImpl;
import app.util2.DataLoader;

public final class LoadContinuation extends ContinuationImpl {

    /**
     * Its sign bit is set on each resumption, and the low bits are kept.
     */
    public int state;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public boolean flag;
    public Object result;
    public final DataLoader owner;

    public LoadContinuation(DataLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Re-enters load with null, null, null and false as the other arguments, and returns
        // load's result unchanged.
        this.state |= 0x80000000;
        return owner.load(null, null, null, false, this);
    }
}
