/*
 * Deferred builder that turns a stored ActionResult into one of five model wrappers, chosen by an
 * integer kind only when invoke is called.
 */
package app.action;

import app.conversation.model.Conversation;
import app.core.ActionResult;
import app.model.ActionResultWrapper;
import app.model.ConversationSuccess;
import app.core.ErrorHolder;
import app.model.ErrorSuccess;
import app.model.ErrorValueResult;
import app.core.ResultHolder;
import app.model.ValueResult;

import kotlin.jvm.functions.Function0;

public final class ActionResultFactory implements Function0<Object> {
  public final int kind;
  public final ActionResult value;

  public ActionResultFactory(ActionResult value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3)
            return new ErrorSuccess(((ErrorHolder)this.value).value);
          return new ConversationSuccess((Conversation) ((ResultHolder)this.value).value);
        }
        return new ActionResultWrapper(this.value);
      }
      return new ErrorValueResult(((ErrorHolder)this.value).value);
    }
    return new ValueResult((String) ((ResultHolder)this.value).value);
  }
}
