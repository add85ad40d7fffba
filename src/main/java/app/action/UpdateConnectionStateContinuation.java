/*
 * Saved state for ConversationKitStore.updateConnectionState: store and a working list are kept
 * across suspension, and resuming sets label's sign bit and calls that method on owner again with
 * a null argument.
 */
package app.action;

import app.coroutineimpl.ContinuationImpl;

import java.util.ArrayList;

public final class UpdateConnectionStateContinuation extends ContinuationImpl {
  public ConversationKitStore store;

  public int label;

  public ArrayList arrayList;

  public Object result;

  public final ConversationKitStore owner;

  public UpdateConnectionStateContinuation(ConversationKitStore owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.updateConnectionState(null, this);
  }
}
