/*
 * Stores the given int in the entry and stamps intValueTimestamp with the current time.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SetIntLambda(val entry: LocationEntry) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    entry.intValue = p1
    entry.intValueTimestamp = CommonUtils.currentTimeMillis()
  }
}
