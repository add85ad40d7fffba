/*
 * Keeps the resumed result of a suspended RepositoryLoader.refresh call and re-enters refresh with
 * this object.
 */
package viewmodel;

import app.coroutineimpl.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final RepositoryLoader owner;

    public RefreshContinuation(RepositoryLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, then calls refresh with a null first argument and this
        // object.
        this.state |= 0x80000000;
        return owner.refresh(null, this);
    }
}
