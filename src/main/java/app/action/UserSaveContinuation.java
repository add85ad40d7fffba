/*
 * Saved state for EncryptedPrefsStore.save: the user, its display holder and both entry lists
 * persist across suspension, and resuming sets label's sign bit before calling save again with two
 * null arguments and this object.
 */
package app.action;

import app.conversation.model.User;
import app.core4.EncryptedPrefsStore;
import app.coroutineimpl.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class UserSaveContinuation extends ContinuationImpl {
  public int label;

  public DisplayHolder displayHolder;

  public List entries;

  public ArrayList savedEntries;

  public User data;

  public Object result;

  public final EncryptedPrefsStore store;

  public UserSaveContinuation(EncryptedPrefsStore store, ContinuationImpl continuation) {
    super(continuation);
    this.store = store;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.store.save(null, null, this);
  }
}
