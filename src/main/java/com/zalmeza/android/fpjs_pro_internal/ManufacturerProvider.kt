/*
 * Supplies the device manufacturer string from Build.MANUFACTURER when invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object ManufacturerProvider : () -> String {
    override fun invoke() = getManufacturer()

    fun getManufacturer(): String = Build.MANUFACTURER
}
