package app.action

import dto.ClientDto
import dto.ClientInfoDto
import app.locale.LocaleProvider

class ClientRequestFactory(
    private val sdkVersion: String,
    private val hostAppInfo: HostAppInfo,
    private val localeProvider: LocaleProvider
) {
    fun buildRequest(
        integrationId: String,
        clientId: String,
        token: String?
    ): ClientDto {
        // Destructuring is positional, so reordering HostAppInfo's components would silently swap
        // these values.
        val (
            packageName,
            installerPackage,
            appName,
            appVersion,
            deviceManufacturer,
            deviceModel,
            deviceOperatingSystemVersion,
            carrierName
        ) = hostAppInfo
        val clientInfo = ClientInfoDto(
            osPackageName = packageName,
            appName = appName,
            sdkVersion = sdkVersion,
            deviceName = "$deviceManufacturer $deviceModel",
            deviceOperatingSystemVersion = deviceOperatingSystemVersion,
            appInstallerPackage = installerPackage,
            carrierName = carrierName,
            localeTag = localeProvider.locale().toLanguageTag()
        )

        return ClientDto(
            userId = clientId,
            integrationId = integrationId,
            token = token,
            appVersion = appVersion,
            clientInfo = clientInfo
        )
    }
}
