package app.binding;

import app.consent2.ConsentCallbacks;

import To.a_2;

import Uo.j_2;

import So.c_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleHandler extends j_2 implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public DoubleHandler(FiatWithdrawViewModel viewModel, c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      DoubleHandler handler = new DoubleHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((DoubleHandler)this.create((Double)value, (c_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Double number = (Double)this.value;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The number is passed as is, null included, with no rounding or range check here.
      ConsentCallbacks reducer = new ConsentCallbacks(2, number);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
