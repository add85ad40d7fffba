/*
 * Keeps the resumed result of a suspended RepositoryLoader.observe call and re-enters observe with
 * this object.
 */
package viewmodel;

import app.coroutineimpl.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final RepositoryLoader owner;

    public ObserveContinuation(RepositoryLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed into state before re-entry, and the lower bits stay as they were.
        this.state |= 0x80000000;
        return owner.observe(this);
    }
}
