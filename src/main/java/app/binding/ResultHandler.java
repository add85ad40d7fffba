/*
 * Handles one Percentage emission by building a ConsentCallbacks reducer with the number 1 and the
 * percentage, then handing it to FiatWithdrawViewModel.updateState. The same reducer class takes
 * the number 2 with a Double in DoubleHandler. create stores the argument on a new instance;
 * invoke runs it straight to Unit.
 */
package app.binding;

import app.percent.Percentage;

import app.consent2.ConsentCallbacks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultHandler extends SuspendLambda implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public ResultHandler(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ResultHandler handler = new ResultHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ResultHandler)this.create((Percentage)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Percentage percentage = (Percentage)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in result before the reducer is created.
      ResultKt.throwOnFailure(result);
      ConsentCallbacks reducer = new ConsentCallbacks(1, percentage);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
