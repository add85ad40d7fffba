package app.binding;

import app.percent.Percentage;

import app.consent2.ConsentCallbacks;

import To.a_2;

import Uo.j_2;

import So.c_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultHandler extends j_2 implements Function2 {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public ResultHandler(FiatWithdrawViewModel viewModel, c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      ResultHandler handler = new ResultHandler(this.viewModel, completion);
      handler.value = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ResultHandler)this.create((Percentage)value, (c_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Percentage percentage = (Percentage)this.value;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      // Rethrows a failed result before any state changes.
      ResultKt.throwOnFailure(result);
      // The percentage is passed as is, null included; the reducer decides how to apply it.
      ConsentCallbacks reducer = new ConsentCallbacks(1, percentage);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
