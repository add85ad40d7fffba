/*
 * Continuation for InjectionTarget.dismiss: it stores the resume value, sets the sign bit of label
 * and calls dismiss again with itself, passing its return value straight back.
 */
package app.flow2;

import injection.InjectionTarget;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardDismissContinuation extends ContinuationImpl {
   public final InjectionTarget handler;
   public int label;
   public Object result;

   public CardDismissContinuation(InjectionTarget handler, ContinuationImpl continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.handler.dismiss(this);
   }
}
