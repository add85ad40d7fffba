/*
 * Single-method contract that turns a BluetoothProbe into an untyped result.
 */
package app.dimension;

import app.velvelor.BluetoothProbe;

public interface Resolver {
    Object resolve(BluetoothProbe bluetoothProbe);
}
