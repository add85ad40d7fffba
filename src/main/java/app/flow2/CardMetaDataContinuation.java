/*
 * Continuation that re-enters CardComponent.onSendCardMetaDataRequest_gIAlu_s with a null first
 * argument and itself. It passes the value held in To.a_2.COROUTINE_SUSPENDED up unchanged and
 * boxes any other return value in a new Result.
 */
package app.flow2;

import com.garvatro.components.card.CardComponent;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardMetaDataContinuation extends ContinuationImpl {
   public final CardComponent component;
   public int label;
   public Object result;

   public CardMetaDataContinuation(CardComponent cardComponent, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.component = cardComponent;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      obj = this.component.onSendCardMetaDataRequest_gIAlu_s(null, this);
      // This is an identity comparison, so only that exact object is passed through; an equal but
      // distinct value is wrapped.
      if(obj == To.a_2.COROUTINE_SUSPENDED) {
         return (Object)obj;
      } else {
         return new Result(obj);
      }
   }
}
