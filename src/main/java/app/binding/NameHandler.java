/*
 * Handles one String emission: the string goes, unchanged and possibly null, into a StateReducer
 * built with the number 15, which FiatWithdrawViewModel.updateState then applies. invoke creates a
 * new instance carrying the argument and runs its invokeSuspend at once; nothing suspends, so Unit
 * is returned.
 */
package app.binding;

import app.auth.start.StateReducer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NameHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public NameHandler(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      NameHandler handler = new NameHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((NameHandler)this.create((String)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String name = (String)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure carried in result is rethrown here, so updateState is skipped for it.
      ResultKt.throwOnFailure(result);
      StateReducer reducer = new StateReducer(name, 15);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
