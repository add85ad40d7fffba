package app.sdk.info

/** What the messaging client's requests tell of this device. */
class NetworkData(@JvmField val deviceInfo: Device) {

    /** The device as the client's user agent names it. */
    class Device(@JvmField val osVersion: String?)
}
