package app.velvelor

/**
 * An action the VelveLor sheet's view model handles: load or update its page, refresh its colours.
 */
interface BluetoothProbe
