/*
 * When invoked, stamps the entry's clearTimestamp with CommonUtils.currentTimeMillis().
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ClearStateAction(val entry: LocationEntry) : () -> Unit {
  override fun invoke() {
    entry.clearTimestamp = CommonUtils.currentTimeMillis()
  }
}
