/*
 * Resumption object for CardNumberViewModel.processPayment: it keeps the view model and the last
 * resume value, and on resume calls processPayment again with itself as the continuation.
 */
package app.flow2;

import app.cardform.number.CardNumberViewModel;

import app.payment2.PaymentCallback;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardAction extends ContinuationImpl {
   public Object result;
   public final CardNumberViewModel viewModel;
   public int label;
   /**
    * savedRef and savedState are not assigned in this class and start as null.
    */
   public PaymentCallback savedRef;
   public PaymentCoroutine savedState;

   public CardAction(CardNumberViewModel viewModel,
                     ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The OR sets only the sign bit of label and keeps its lower bits as they were before
      // processPayment is re-entered.
      this.label |= Integer.MIN_VALUE;
      return CardNumberViewModel.processPayment(this.viewModel, null, this);
   }
}
