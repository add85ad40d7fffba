/*
 * Runs as a two-argument suspend lambda that calls source.loadValue and writes whatever it yields
 * into owner.element. invoke builds a fresh instance through create and starts it with a Unit
 * result. invokeSuspend is a two-state machine: label 0 starts the load, and label 1 takes the
 * loaded value from the resume result once loadValue has suspended. The parent field keeps the
 * target ref across that suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.wallet.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that stores the value loaded by [source] in [owner].
 */
class RefAssignLambda(
  @JvmField val owner: Ref.ObjectRef<Any?>,
  @JvmField val source: RateLookup,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
  Function2<CoroutineScope, Continuation<Any?>, Any?> {
  @JvmField var parent: Ref.ObjectRef<Any?>? = null
  @JvmField var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return RefAssignLambda(owner, source, completion as Continuation<Any?>)
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
    (create(p1, p2) as RefAssignLambda).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    val ref: Ref.ObjectRef<Any?>
    val value: Any?
    when (this.label) {
      0 -> {
        result.throwOnFailure()
        ref = this.owner
        this.parent = ref
        // The label must be 1 before loadValue runs, so that a later resume takes the second
        // branch instead of loading again.
        this.label = 1
        value = source.loadValue(this)
        // When loadValue answers at once, control falls through to the assignment without
        // suspending.
        if (value === suspended) {
          return suspended
        }
      }
      1 -> {
        // On resume the target ref is read back from the field, because the local from the first
        // branch no longer exists.
        ref = this.parent!!
        result.throwOnFailure()
        value = result.value
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Both paths end here, so owner.element is set exactly once per run.
    ref.element = value
    return Unit
  }
}
