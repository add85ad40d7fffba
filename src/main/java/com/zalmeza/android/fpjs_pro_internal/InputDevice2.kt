/*
 * Holds an input device's name and vendor, and toString prints them under the label
 * InputDeviceData.
 */
package com.zalmeza.android.fpjs_pro_internal

data class InputDevice2(
    val name: String,
    val vendor: String
) {
    override fun toString(): String = "InputDeviceData(name=$name, vendor=$vendor)"
}
