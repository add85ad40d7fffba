/*
 * Turns an emitted FiatWithdrawIbanData into the IBAN text kept in FiatWithdrawViewModel state.
 * The IBAN is passed through HeadersKt.parseDigits, any missing value collapses to an empty
 * string, and the outcome goes into a StateReducer built with the number 13 for updateState.
 * invoke runs a new instance, made by create, straight to Unit.
 */
package app.binding;

import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData;

import app.support2.HeadersKt;

import app.auth.start.StateReducer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IbanMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FiatWithdrawViewModel viewModel;

   public IbanMapper(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      IbanMapper mapper = new IbanMapper(this.viewModel, completion);
      mapper.value = value;
      return mapper;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((IbanMapper)this.create((FiatWithdrawIbanData)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      FiatWithdrawIbanData data = (FiatWithdrawIbanData)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      String iban;
      // A null data object or a null IBAN skips parseDigits entirely.
      if (data != null && (iban = data.getIban()) != null) {
         iban = HeadersKt.parseDigits(iban);
      } else {
         iban = null;
      }

      // Null from any path, including a null parseDigits result, becomes "", so the reducer never
      // receives null; for example data == null yields StateReducer("", 13).
      if (iban == null) {
         iban = "";
      }

      StateReducer reducer = new StateReducer(iban, 13);
      this.viewModel.updateState(reducer);
      return Unit.INSTANCE;
   }
}
