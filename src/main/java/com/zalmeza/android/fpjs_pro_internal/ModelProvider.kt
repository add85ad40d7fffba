/*
 * Supplies the device model string from Build.MODEL when invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object ModelProvider : () -> String {
    override fun invoke() = getModel()

    fun getModel(): String = Build.MODEL
}
