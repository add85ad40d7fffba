/*
 * Sends IAP analytics parameters, by key, to a custom event Bundle, to OperationalData or to both,
 * and reads them back; it also takes a proxy notification delegation value from the manifest.
 * destinationOf picks the target from OperationalData.destinations. addEventParameter writes into
 * containers the caller already holds, while routeEventParameter creates missing ones and returns
 * the pair. getEventParameter reads operational data before the bundle.
 */
package app.support

import analytics.OperationalData
import analytics.ParameterType
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import prefs.PreferenceStore
import tasks.CompletionSource

internal inline fun addEventParameter(
    key: String,
    value: String,
    customEventsParams: Bundle,
    operationalData: OperationalData
) {
    val operationalParamsType = ParameterType.IAPParameters
    // A key routed to both containers is stored under the same key and value in each.
    when (destinationOf(key)) {
        1 -> {
            customEventsParams.putCharSequence(key, value)
        }
        2 -> {
            operationalData.addParameter(operationalParamsType, key, value)
        }
        3 -> {
            operationalData.addParameter(operationalParamsType, key, value)
            customEventsParams.putCharSequence(key, value)
        }
    }
}

/**
 * Either container may be null and a branch creates one when it needs it, so the caller must keep
 * the returned pair rather than its arguments. Example: a key mapped to 3 with both arguments null
 * returns a new Bundle and a new OperationalData, each holding the value.
 */
internal inline fun routeEventParameter(
    key: String,
    value: String,
    customEventsParams: Bundle?,
    operationalData: OperationalData?
): Pair<Bundle?, OperationalData?> {
    val operationalParamsType = ParameterType.IAPParameters
    return when (destinationOf(key)) {
        1 -> {
            val params = customEventsParams ?: Bundle()
            params.putCharSequence(key, value)
            params to operationalData
        }
        2 -> {
            val data = operationalData ?: OperationalData()
            data.addParameter(operationalParamsType, key, value)
            customEventsParams to data
        }
        3 -> {
            val data = operationalData ?: OperationalData()
            val params = customEventsParams ?: Bundle()
            data.addParameter(operationalParamsType, key, value)
            params.putCharSequence(key, value)
            params to data
        }
        else -> {
            customEventsParams to operationalData
        }
    }
}

inline fun getEventParameter(
    key: String,
    customEventsParams: Bundle?,
    operationalData: OperationalData?
): Any? {
    val operationalParamsType = ParameterType.IAPParameters
    // A value in operational data is returned even if the bundle holds the same key; the bundle is
    // read only when that chain yields null at any step.
    return operationalData
        ?.parameters
        ?.get(operationalParamsType)
        ?.get(key)
        ?: customEventsParams
            ?.getCharSequence(key)
}

/**
 * Returns 1 when the parameter goes to the custom event parameters only,
 * 2 when it goes to the operational data only and 3 when it goes to both.
 */
fun destinationOf(parameter: String): Int {
    val operationalParamsType = ParameterType.IAPParameters
    val (restrictedParams, privateParams) = OperationalData.destinations[operationalParamsType] ?: (null to null)

    // Restricted membership is checked first, so a key in both sets gets 2, not 3. With no entry
    // for the type both sets are null and every key gets 1.
    return when {
        restrictedParams?.contains(parameter) == true -> 2
        privateParams?.contains(parameter) == true -> 3
        else -> 1
    }
}

fun initProxyNotification(context: Context) {
    val isProxyNotificationEnabled = PreferenceStore.preferences(context)
        .getBoolean("proxy_notification_initialized", false)
    // Runs only while the stored flag is false, and a missing flag counts as false.
    if (!isProxyNotificationEnabled) {
        // not initialized yet, so apply the default value
        val isProxyNotificationDelegationEnabledInManifest =
            try {
                val applicationInfo = context.applicationContext.packageManager
                    ?.getApplicationInfo(
                        context.applicationContext.packageName, PackageManager.GET_META_DATA
                    )

                // A null package manager, application info or meta-data falls through to the true
                // default, the same as a missing key.
                if (applicationInfo?.metaData?.containsKey("firebase_messaging_notification_delegation_enabled") == true) {
                    applicationInfo.metaData.getBoolean(
                        "firebase_messaging_notification_delegation_enabled"
                    )
                } else {
                    true // default state should be true, we don't use getBoolean since it returns false by default
                }
            } catch (e: PackageManager.NameNotFoundException) {
                true // enable by default
            }
        // On API 29 and above the manifest value goes to q_2 with a fresh CompletionSource, and
        // run() is called on the result at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val completionSource = CompletionSource()
            com.google.firebase.messaging.q_2(
                0,
                context,
                completionSource,
                isProxyNotificationDelegationEnabledInManifest
            ).run()
        } else {
            CompletedTasks.of(null)
        }
    }
}
