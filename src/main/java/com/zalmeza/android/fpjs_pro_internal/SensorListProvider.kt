/*
 * Lists every sensor from the manager in SensorManagerHolder, using Sensor.TYPE_ALL, as StringPair
 * values of name and vendor in the manager's order. invoke forwards to getSensors, and getSensors
 * rewrites the holder's lastState and nextState within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor

internal class SensorListProvider(
    @JvmField val holder: SensorManagerHolder
) : () -> List<StringPair> {
    fun getSensors(): List<StringPair> {
        val entry = SensorManagerHolder.lastState
        val mixed = (entry and 0x55) + (entry or 0x55)
        var current = mixed % 128
        SensorManagerHolder.nextState = current
        if (mixed % 2 != 0) {
            throw NullPointerException()
        }
        val sensorManager = holder.sensorManager
        current += 17
        SensorManagerHolder.lastState = current % 128
        if (current % 2 == 0) {
            61 / 0
        }
        // sensorManager!! throws NullPointerException when the holder has no manager. A device
        // that reports no sensors yields an empty list.
        return sensorManager!!.getSensorList(Sensor.TYPE_ALL).map { sensor ->
            StringPair(sensor.name, sensor.vendor)
        }
    }

    override fun invoke(): List<StringPair> {
        return getSensors()
    }
}
