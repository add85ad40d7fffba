/*
 * Continuation that calls CardMetaDataRepository.sendCardMetaDataRequest again with a null first
 * argument and itself, and returns either the To.a_2.COROUTINE_SUSPENDED object or a Result around
 * the finished value.
 */
package app.flow2;

import kotlin.Result;

import metadata.CardMetaDataRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardMetaDataRequestContinuation extends ContinuationImpl {
   public final CardMetaDataRepository handler;
   public int label;
   public Object result;

   public CardMetaDataRequestContinuation(CardMetaDataRepository handler, ContinuationImpl continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      obj = this.handler.sendCardMetaDataRequest(null, this);
      // The Result is built only when the call returns something other than that object, so
      // callers get either that object or a Result, never the raw value.
      if (obj == To.a_2.COROUTINE_SUSPENDED) {
         return (Object) obj;
      } else {
         return new Result(obj);
      }
   }
}
