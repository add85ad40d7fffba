/*
 * Callable that reads one sensor with its config's settings, or returns an empty list when reading
 * is disabled.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import java.util.concurrent.Callable

internal class SensorReadTask<V> : Callable<V> {
    /**
     * Both properties must be set before call runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: SensorSettings
    lateinit var sensor: Sensor

    override fun call(): V {
        if (!config.settings.enabled) return emptyList<Any?>() as V

        return config.readSensor(
            sensor,
            sampleCount = config.settings.sampleCount,
            samplingPeriodUs = config.settings.delayMicros,
            timeoutMs = config.settings.batchSize
        ) as V
    }
}
