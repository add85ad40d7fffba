/*
 * Builds the SDK instance by gathering session metadata from the application context, then passing
 * it with the caller's configuration and token expiration handler to the internal factory.
 */
package com.ixrevan.fisherman

import android.content.Context
import com.ixrevan.fisherman.impl.FishermanSdkFactory
import com.ixrevan.fisherman.impl.utils.AppVersionUtils
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo

/**
 * Creates a new instance of the Fisherman SDK.
 */
public fun FishermanSDK.Companion.create(
    applicationContext: Context,
    configuration: FishermanConfiguration,
    tokenExpirationHandler: FishermanTokenExpirationHandler,
): FishermanSDK {
    // The version may be null; its name and code then pass on as null.
    val version = AppVersionUtils.getAppVersion(applicationContext)
    // SDK version and build are fixed strings here, not read from the app.
    val sessionInfo = FishermanSessionInfo(
        fishermanVersion = "1.4.0",
        fishermanBuild = "1.4.0",
        parentAppId = applicationContext.packageName,
        parentAppVersionName = version?.name,
        parentAppVersionCode = version?.code,
    )
    return FishermanSdkFactory.Creator.create(sessionInfo, applicationContext, configuration, tokenExpirationHandler)
}
