/*
 * Builds a ClientDto from the caller's ids and token. Device, app and locale details are read
 * afresh from HostAppInfo and LocaleProvider on each call, so later changes show up in later
 * requests.
 */
package app.action

import dto.ClientDto
import dto.ClientInfoDto
import app.locale.LocaleProvider

class ClientRequestFactory(
    private val sdkVersion: String,
    private val hostAppInfo: HostAppInfo,
    private val localeProvider: LocaleProvider
) {
    /**
     * clientId becomes the DTO's userId, and a null token is passed through as null.
     */
    fun buildRequest(
        integrationId: String,
        clientId: String,
        token: String?
    ): ClientDto {
        // devicePlatform joins manufacturer and model with one space, so "A" and "B" give "A B";
        // locale is written as a language tag such as "en-US".
        val clientInfo = ClientInfoDto(
            appId = hostAppInfo.appPackage,
            appName = hostAppInfo.appName,
            sdkVersion = sdkVersion,
            devicePlatform = "${hostAppInfo.deviceManufacturer} ${hostAppInfo.deviceModel}",
            osVersion = hostAppInfo.deviceOperatingSystemVersion,
            installer = hostAppInfo.appInstallerPackage,
            carrier = hostAppInfo.deviceCarrierName,
            locale = localeProvider.locale().toLanguageTag()
        )

        return ClientDto(
            userId = clientId,
            integrationId = integrationId,
            token = token,
            appVersion = hostAppInfo.appVersion,
            clientInfo = clientInfo
        )
    }
}
