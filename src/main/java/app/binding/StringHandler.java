/*
 * Handles one String emission by putting it into a StateReducer with the number 14 and passing
 * that to FiatWithdrawViewModel.updateState. Each invoke goes through create to get a new instance
 * holding the string, then runs invokeSuspend directly and returns Unit, never suspending.
 */
package app.binding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.auth.start.StateReducer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public StringHandler(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StringHandler handler = new StringHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((StringHandler)this.create((String)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The string is not checked; null passes through to the reducer.
      String text = (String)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws any failure held in result before the state changes.
      ResultKt.throwOnFailure(result);
      StateReducer reducer = new StateReducer(text, 14);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
