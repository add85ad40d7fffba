/*
 * Deferred builder over a LoadMoreState's result: kind 0 expects a ResultHolder with a
 * Conversation and yields ConversationResult, any other kind expects an ErrorHolder and yields
 * ConversationErrorResult; a mismatched holder throws ClassCastException.
 */
package app.action;

import app.conversation.model.Conversation;
import app.model.ConversationErrorResult;
import app.model.ConversationResult;
import app.core.ErrorHolder;
import app.core.ResultHolder;

import kotlin.jvm.functions.Function0;

public final class LoadMoreStateFactory implements Function0<Object> {
  public final int kind;
  public final LoadMoreState value;

  public LoadMoreStateFactory(LoadMoreState value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    if (i != 0)
      return new ConversationErrorResult(((ErrorHolder) this.value.result).value);
    return new ConversationResult((Conversation) ((ResultHolder) this.value.result).value);
  }
}
