package app.exchange8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeSuspendContinuation extends ContinuationImpl {
  public final ExchangeViewModel viewModel;
  public Object result;
  public int label;

  public ExchangeSuspendContinuation(ExchangeViewModel viewModel, ContinuationImpl completion) {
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
