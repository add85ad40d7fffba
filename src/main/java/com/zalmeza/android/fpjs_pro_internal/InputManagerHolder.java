/*
 * Holds an InputManager reference for other code to read, alongside two shared static integer
 * counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.input.InputManager;

public final class InputManagerHolder {
    public static int nextState;
    public static int lastState = 1;
    public final InputManager inputManager;

    public InputManagerHolder(InputManager inputManager) {
        this.inputManager = inputManager;
    }
}
