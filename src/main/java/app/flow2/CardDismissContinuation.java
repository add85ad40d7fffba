package app.flow2;

import injection.InjectionTarget;

/**
 * Suspend frame that resumes the handler's dismiss call.
 */
public final class CardDismissContinuation extends Uo.c_2 {
   public final InjectionTarget handler;
   public int label;
   public Object result;

   public CardDismissContinuation(InjectionTarget handler, Uo.c_2 continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit on label marks this as a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.handler.dismiss(this);
   }
}
