/*
 * Each launch goes through create, which copies the shared float state into a new instance. invoke
 * then runs the body at once with Unit as the result, so the reset happens on the caller's frame.
 */
package app.selnerio;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the tracker's float value to 0.0f once and completes without suspending.
 */
public final class ProgressResetCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {
  /**
   * A Compose float state that composables may read; writing to it lets any reader see the new
   * value on recomposition.
   */
  public final MutableFloatState progressTracker;

  public ProgressResetCoroutine(MutableFloatState progressTracker, Continuation completion) {
    super(2, completion);
    this.progressTracker = progressTracker;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ProgressResetCoroutine(progressTracker, completion);
  }

  @Override
  public final Object invoke(Object firstArg, Object secondArg) {
    // Casting firstArg to CoroutineScope throws ClassCastException if any other type is passed.
    return ((ProgressResetCoroutine)create((CoroutineScope)firstArg, (Continuation)secondArg)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown before the reset, so the value stays unchanged in that
    // case.
    ResultKt.throwOnFailure(result);
    progressTracker.setFloatValue(0.0f);
    return Unit.INSTANCE;
  }
}
