/*
 * Coroutine body that sends SettingsEffects.INSTANCE through the SettingsViewModel it holds.
 * create ignores its value argument and returns a new instance bound to the same viewModel. invoke
 * builds that instance and runs it at once. Each run is a single pass through invokeSuspend, which
 * never suspends and returns Unit.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsEventCoroutine extends SuspendLambda implements Function2 {
   public final SettingsViewModel viewModel;

   public SettingsEventCoroutine(SettingsViewModel viewModel, kotlin.coroutines.Continuation $completion) {
      super(2, $completion);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
      return new SettingsEventCoroutine(this.viewModel, $completion);
   }

   @Override
   public final Object invoke(Object $this$launch, Object $completion) {
      // The first argument must be castable to Cq.D_2, but only the new instance uses it, and only
      // as a type.
      return ((SettingsEventCoroutine)this.create((Cq.D_2)$this$launch, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      To.a_2 suspended = To.a_2.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before the event is sent.
      ResultKt.throwOnFailure($result);
      this.viewModel.sendEvent(SettingsEffects.INSTANCE);
      return Unit.INSTANCE;
   }
}
