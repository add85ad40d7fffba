package app.binding;

import app.auth.start.StateReducer;

import To.a_2;

import Uo.j_2;

import So.c_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CodeHandler extends j_2 implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public CodeHandler(FiatWithdrawViewModel viewModel, c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      CodeHandler handler = new CodeHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CodeHandler)this.create((String)value, (c_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String code = (String)this.value;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The code reaches the reducer unchanged, with no trimming or validation.
      StateReducer reducer = new StateReducer(code, 16);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
