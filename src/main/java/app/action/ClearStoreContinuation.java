/*
 * Saved state for EncryptedPrefsStore.clear: holder and result persist across suspension, and
 * invokeSuspend sets label's sign bit before calling clear again with a null first argument and
 * this object.
 */
package app.action;

import app.core4.EncryptedPrefsStore;
import app.coroutineimpl.ContinuationImpl;
import app.core.ResultHolder;

public final class ClearStoreContinuation extends ContinuationImpl {
  public ResultHolder holder;

  public Object result;

  public int label;

  public final EncryptedPrefsStore store;

  public ClearStoreContinuation(EncryptedPrefsStore store, ContinuationImpl continuation) {
    super(continuation);
    this.store = store;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.store.clear(null, this);
  }
}
