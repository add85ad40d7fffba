/*
 * Handles one Double emission by wrapping it in a ConsentCallbacks reducer built with the number 2
 * and passing it to FiatWithdrawViewModel.updateState. create stores the argument on a new
 * instance and invoke runs that instance's invokeSuspend at once, which returns Unit without
 * suspending.
 */
package app.binding;

import app.consent2.ConsentCallbacks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public DoubleHandler(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DoubleHandler handler = new DoubleHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((DoubleHandler)this.create((Double)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A null argument survives the cast and is handed to ConsentCallbacks as null.
      Double number = (Double)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Any failure in result is thrown here, before the reducer is built.
      ResultKt.throwOnFailure(result);
      ConsentCallbacks reducer = new ConsentCallbacks(2, number);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
