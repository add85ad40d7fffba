package app.binding;

import Uo.c_2;

public final class WithdrawContinuation extends c_2 {
   public Object result;
   public int flags;
   public final FiatWithdrawViewModel viewModel;

   public WithdrawContinuation(FiatWithdrawViewModel viewModel, c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the next call as a resumption.
      this.flags |= Integer.MIN_VALUE;
      // Resumes checkGeofencing on the same view model, passing this object so it can read the
      // stored result.
      return FiatWithdrawViewModel.checkGeofencing(this.viewModel, this);
   }
}
