/*
 * Groups host-app details (package, installer, name, version) with device details (maker, model,
 * OS version, carrier). Equality and hashing cover every property, including the fixed operating
 * system name.
 */
package app.action

class HostAppInfo(
    val appPackage: String,
    val appInstallerPackage: String,
    val appName: String?,
    val appVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceOperatingSystemVersion: String,
    val deviceCarrierName: String
) {

    /**
     * This is not a constructor parameter, and every instance reports "Android". It therefore
     * never makes two instances differ, but it still appears in equals, hashCode and toString.
     */
    val deviceOperatingSystem: String = "Android"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostAppInfo) return false

        if (appPackage != other.appPackage) return false
        if (appInstallerPackage != other.appInstallerPackage) return false
        // appName is the only nullable field, and two null names compare equal.
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceOperatingSystem != other.deviceOperatingSystem) return false
        if (deviceOperatingSystemVersion != other.deviceOperatingSystemVersion) return false
        if (deviceCarrierName != other.deviceCarrierName) return false


        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // order as equals, so equal objects always hash alike.
        var result = appPackage.hashCode()
        result = 31 * result + appInstallerPackage.hashCode()
        // A null appName adds 0 before the next multiply by 31.
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceOperatingSystem.hashCode()
        result = 31 * result + deviceOperatingSystemVersion.hashCode()
        result = 31 * result + deviceCarrierName.hashCode()

        return result
    }

    override fun toString(): String {
        return "HostAppInfo(appPackage=$appPackage, appInstallerPackage=$appInstallerPackage, appName=$appName, appVersion=$appVersion, deviceManufacturer=$deviceManufacturer, deviceModel=$deviceModel, deviceOperatingSystem=$deviceOperatingSystem, deviceOperatingSystemVersion=$deviceOperatingSystemVersion, deviceCarrierName=$deviceCarrierName)"
    }


}
