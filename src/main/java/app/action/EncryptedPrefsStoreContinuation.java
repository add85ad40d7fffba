/*
 * Saved state for EncryptedPrefsStore.load: the current entry and the entry list live here across
 * suspension, and resuming sets label's sign bit before calling load again with a null first
 * argument.
 */
package app.action;

import app.core4.EncryptedPrefsStore;
import app.coroutineimpl.ContinuationImpl;

import java.util.ArrayList;

public final class EncryptedPrefsStoreContinuation extends ContinuationImpl {
  public PrefsEntry entry;

  public ArrayList entries;

  public Object result;

  public int label;

  public final EncryptedPrefsStore store;

  public EncryptedPrefsStoreContinuation(EncryptedPrefsStore store, ContinuationImpl continuation) {
    super(continuation);
    this.store = store;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.store.load(null, this);
  }
}
