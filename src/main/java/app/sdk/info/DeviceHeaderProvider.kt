package app.sdk.info

import app.device.DeviceInfo

/**
 * Gives the device header of the checkout requests from [deviceInfo].
 */
class DeviceHeaderProvider(val deviceInfo: DeviceInfo)
