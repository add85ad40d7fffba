/*
 * Coroutine body that turns one emitted set of results into a ResultState, pushes it into
 * ChooseCryptoToBuyViewModel and then dispatches DashboardEvent. create makes a new instance for
 * each emission and stores the set on it. invoke casts the incoming value to Set, calls create and
 * runs the body. The viewModel is therefore shared by every run, while results belongs to a single
 * run. The body never suspends and always returns Unit.
 */
package app.buycrypto3;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.withdrawal.bankaccounts.ActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResultsStateCollector extends SuspendLambda implements Function2 {
   public final ChooseCryptoToBuyViewModel viewModel;
   /**
    * Set from the emission this instance handles. null is accepted and leads to LOADING.
    */
   public Object results;

   public ResultsStateCollector(ChooseCryptoToBuyViewModel viewModel, Continuation $completion) {
      super(2, $completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object $results, Continuation $completion) {
      ResultsStateCollector collector = new ResultsStateCollector(this.viewModel, $completion);
      collector.results = $results;
      return collector;
   }

   @Override
   public final Object invoke(Object $results, Object $completion) {
      return ((ResultsStateCollector)this.create((Set)$results, (Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Set results = (Set)this.results;
      To.a_2 suspended = To.a_2.COROUTINE_SUSPENDED;
      // If the resume value carries a failure, it is rethrown here, before any state changes.
      ResultKt.throwOnFailure($result);
      ResultState state;
      // Example: null gives LOADING, an empty set gives NO_RESULTS, and a set of two items gives
      // DONE.
      if (results == null) {
         state = ResultState.LOADING;
      } else if (results.isEmpty()) {
         state = ResultState.NO_RESULTS;
      } else {
         state = ResultState.DONE;
      }

      // The state update runs before DashboardEvent is dispatched.
      this.viewModel.updateState(new ActionHandler(8, state));
      this.viewModel.dispatchEvent(DashboardEvent.INSTANCE);
      return Unit.INSTANCE;
   }
}
