package app.exchange8;

import Uo.c_2;

public final class ExchangeSuspendContinuation extends c_2 {
  public final ExchangeViewModel viewModel;
  public Object result;
  public int label;

  public ExchangeSuspendContinuation(ExchangeViewModel viewModel, c_2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells checkMelriZoReward to resume with this continuation instead of
    // creating a new one.
    this.label |= Integer.MIN_VALUE;
    Object objCheckMelriZoReward = ExchangeViewModel.checkMelriZoReward(viewModel, this);
    return objCheckMelriZoReward;
  }
}
