package app.binding;

import app.auth.start.StateReducer;

import To.a_2;

import Uo.j_2;

import So.c_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NameHandler extends j_2 implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public NameHandler(FiatWithdrawViewModel viewModel, c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      NameHandler handler = new NameHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((NameHandler)this.create((String)value, (c_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String name = (String)this.value;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The name goes to the reducer unmodified, null included.
      StateReducer reducer = new StateReducer(name, 15);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
