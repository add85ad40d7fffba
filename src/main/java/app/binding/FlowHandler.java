package app.binding;

import app.keyboard.TextResolver;

import app.auth.events.StateReducer;

import To.a_2;

import Uo.j_2;

import So.c_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowHandler extends j_2 implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public FlowHandler(FiatWithdrawViewModel viewModel, c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      FlowHandler handler = new FlowHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FlowHandler)this.create((TextResolver)value, (c_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TextResolver resolver = (TextResolver)this.value;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      // Rethrows a failure result, so updateState runs only after a success.
      ResultKt.throwOnFailure(result);
      // The resolver is handed over unchanged; this body never suspends.
      StateReducer reducer = new StateReducer(1, resolver);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
