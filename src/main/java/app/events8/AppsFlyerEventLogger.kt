package app.events8

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Implementation of ResultListener that logs events to AppsFlyer.
 * @property context The context to use for AppsFlyer calls.
 */
class AppsFlyerEventLogger(val context: Context) : ResultListener {
    /**
     * Uses the shared AppsFlyerLib singleton; eventValues may be null and is forwarded unchanged.
     */
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    override fun onResult(eventName: String, eventValues: Map<String, Any>?) {
        appsFlyer.logEvent(context, eventName, eventValues)
    }
}
