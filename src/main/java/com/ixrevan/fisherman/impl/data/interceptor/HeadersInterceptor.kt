/*
 * Stamps every outgoing request with fixed client headers that identify the SDK, host app, OS and
 * device. header() replaces any earlier value with the same name. The device name and app version
 * are read once per interceptor, while the SDK version, build and app id are read on each request.
 */
package com.ixrevan.fisherman.impl.data.interceptor

import com.ixrevan.fisherman.impl.utils.DeviceNameUtils
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor(private val sdkInfo: FishermanSessionInfo) : Interceptor {

    private val devId = DeviceNameUtils.getDeviceName()

    private val appVersion = sdkInfo.parentAppVersion

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder().apply {
            header("X-Client-Id", "fisherman")
            header("X-Mob-Fisherman-Ver", sdkInfo.fishermanVersion)
            header("X-Mob-Fisherman-Build", sdkInfo.fishermanBuild)
            header("X-Mob-App", sdkInfo.parentAppId)
            header("X-Mob-App-Ver", appVersion)
            header("X-Mob-OS", "Android")
            header("X-Mob-Dev", devId)
        }.build().run {
            chain.proceed(this)
        }
    }
}
