/*
 * Continuation for InjectionTarget.handlePaymentButtonAction that, on resume, stores the value,
 * sets the sign bit of label and calls the handler again with three null arguments and itself.
 */
package app.flow2;

import com.garvatro.components.interfaces.component.PaymentButtonAction;

import injection.InjectionTarget;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentButtonAction2 extends ContinuationImpl {
   /**
    * action, callback and enabled are not assigned in this class, so they begin as null; enabled
    * is a boxed Boolean and can stay null.
    */
   public PaymentButtonAction action;
   public Function0 callback;
   public Boolean enabled;
   public final InjectionTarget handler;
   public int label;
   public Object result;

   public PaymentButtonAction2(InjectionTarget handler, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.handler.handlePaymentButtonAction(null, null, null, this);
   }
}
