/*
 * When invoked, stamps the entry's resetTimestamp with CommonUtils.currentTimeMillis().
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ResetStateAction(val entry: LocationEntry) : () -> Unit {
  override fun invoke() {
    entry.resetTimestamp = CommonUtils.currentTimeMillis()
  }
}
