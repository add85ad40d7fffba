/*
 * Holds a SensorManager reference for other code to read, alongside two shared static integer
 * counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

public final class SensorManagerHolder {
    public static int nextState;
    public static int lastState = 1;
    public final SensorManager sensorManager;

    public SensorManagerHolder(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }
}
