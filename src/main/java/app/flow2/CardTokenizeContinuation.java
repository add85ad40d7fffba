/*
 * Continuation for the static CardTokenizer.tokenize: on resume it records the value, sets the
 * sign bit of label and calls tokenize with the stored handler, four null arguments, false and
 * itself.
 */
package app.flow2;

import com.garvatro.components.interfaces.model.CardTokenDetails;

import kotlin.jvm.functions.Function0;

import card.tokenize.flow.CardTokenizer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardTokenizeContinuation extends ContinuationImpl {
   /**
    * callback, details and isValid are not written in this class; they start as null, null and
    * false.
    */
   public Function0 callback;
   public CardTokenDetails details;
   public final CardTokenizer handler;
   public boolean isValid;
   public int label;
   public Object result;

   public CardTokenizeContinuation(CardTokenizer handler, ContinuationImpl continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CardTokenizer.tokenize(this.handler, null, null, null, null, false, this);
   }
}
