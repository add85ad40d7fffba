/*
 * Handles one String emission by wrapping it in a StateReducer built with the number 16 and
 * passing that reducer to FiatWithdrawViewModel.updateState. invoke makes a fresh instance through
 * create, which stores the argument in value, then runs invokeSuspend straight through; no step
 * suspends, so the call returns Unit.
 */
package app.binding;

import app.auth.start.StateReducer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CodeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public CodeHandler(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CodeHandler handler = new CodeHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CodeHandler)this.create((String)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String code = (String)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure carried in result, so a failed resume never reaches updateState.
      ResultKt.throwOnFailure(result);
      StateReducer reducer = new StateReducer(code, 16);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
