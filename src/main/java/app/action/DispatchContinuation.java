/*
 * Saved state for ConversationKitStore.dispatch: store and snapshot survive suspension, and
 * resuming sets label's sign bit and calls dispatch on owner again with a null action and this
 * object.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
  public ConversationKitStore store;

  public SessionSnapshot snapshot;

  public Object result;

  public int label;

  public final ConversationKitStore owner;

  public DispatchContinuation(ConversationKitStore owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.dispatch(null, this);
  }
}
