/*
 * Handles one TextResolver emission by building an app.auth.events.StateReducer with the number 1
 * and the resolver, then passing it to FiatWithdrawViewModel.updateState. This StateReducer comes
 * from a different package than the one the String handlers use. create puts the argument on a new
 * instance and invoke runs its invokeSuspend directly, returning Unit.
 */
package app.binding;

import app.keyboard.TextResolver;

import app.auth.events.StateReducer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowHandler extends SuspendLambda implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public FlowHandler(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      FlowHandler handler = new FlowHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FlowHandler)this.create((TextResolver)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TextResolver resolver = (TextResolver)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Failures delivered in result are rethrown before any state update.
      ResultKt.throwOnFailure(result);
      StateReducer reducer = new StateReducer(1, resolver);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
