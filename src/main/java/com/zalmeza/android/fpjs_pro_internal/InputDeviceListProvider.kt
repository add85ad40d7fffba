/*
 * Lists every input device the InputManager reports as pairs of name and vendor id, keeping the
 * order of the id array. The not-null assertions turn a null manager, id array, device or name
 * into a NullPointerException.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.input.InputManager
import android.view.InputDevice

internal class InputDeviceListProvider(private val context: InputManagerHolder) :
    () -> List<InputDevice2> {
    override fun invoke(): List<InputDevice2> {
        return mapDeviceInfo(
            inputManager = context.inputManager!!
        )
    }

    private fun mapDeviceInfo(
        inputManager: InputManager
    ): List<InputDevice2> {
        val deviceIds: IntArray = inputManager.getInputDeviceIds()!!
        return deviceIds.map { deviceId ->
            val device: InputDevice = inputManager.getInputDevice(deviceId)!!
            // The vendor id is kept as its decimal string; for example, 1118 becomes "1118".
            val vendorId = device.getVendorId().toString()
            InputDevice2(device.getName()!!, vendorId)
        }
    }
}
