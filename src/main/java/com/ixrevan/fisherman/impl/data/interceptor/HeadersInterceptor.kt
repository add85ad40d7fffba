package com.ixrevan.fisherman.impl.data.interceptor

import com.ixrevan.fisherman.impl.utils.DeviceNameUtils
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import gr.B_2
import gr.C_2
import gr.P_2

internal class HeadersInterceptor(private val sdkInfo: FishermanSessionInfo) : C_2 {

    /**
     * Device name and app version are read once when the interceptor is built, not on every
     * request.
     */
    private val devId = DeviceNameUtils.getDeviceName()

    private val appVersion = sdkInfo.parentAppVersion

    override fun intercept(chain: B_2): P_2 {
        // Every outgoing request gets these seven headers, set on a copy of it.
        return chain.request().c().apply {
            G("X-Client-Id", "fisherman")
            G("X-Mob-Fisherman-Ver", sdkInfo.fishermanVersion)
            G("X-Mob-Fisherman-Build", sdkInfo.fishermanBuild)
            G("X-Mob-App", sdkInfo.parentAppId)
            G("X-Mob-App-Ver", appVersion)
            G("X-Mob-OS", "Android")
            G("X-Mob-Dev", devId)
        }.x().run {
            chain.proceed(this)
        }
    }
}
