package app.device

/**
 * What the device header tells the checkout backend about this device.
 */
interface DeviceInfo
