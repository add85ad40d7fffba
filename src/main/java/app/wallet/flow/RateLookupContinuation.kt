/*
 * Keeps the suspended state of RateLookup.lookupRate. The label records where to resume, and the
 * other fields carry values across suspensions. On resume, the result is stored in sdkInt and
 * lookupRate is called again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.wallet.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation of [RateLookup.lookupRate], holding its state between suspensions.
 */
class RateLookupContinuation(
  @JvmField val owner: RateLookup,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  @JvmField var label: Int = 0
  @JvmField var lookup: RateLookup? = null
  @JvmField var packageName: Function0<*>? = null
  @JvmField var sendSelfRepair: Ref.ObjectRef<*>? = null
  @JvmField var title: Long = 0L
  @JvmField var sdkInt: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.sdkInt = result.value
    // The sign bit is set before re-entering lookupRate, which marks the call as a resume of this
    // continuation.
    this.label = this.label or Int.MIN_VALUE
    return owner.lookupRate(0L, null, this)
  }
}
