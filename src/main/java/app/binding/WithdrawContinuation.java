/*
 * Resume point for FiatWithdrawViewModel.checkGeofencing: on resume it stores the result, ORs
 * Integer.MIN_VALUE into flags, setting bit 31 while keeping the lower bits, and calls
 * checkGeofencing again with itself.
 */
package app.binding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WithdrawContinuation extends ContinuationImpl {
   public Object result;
   public int flags;
   public final FiatWithdrawViewModel viewModel;

   public WithdrawContinuation(FiatWithdrawViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.viewModel.checkGeofencing(this);
   }
}
