// Stand-in for the customer-messaging SDK's shared component registry, which no registry here
// serves: only the members the app's push module (notifications.PushMessagingModule) and its
// delivery reporter (notifications.DeliveryReporter) read.
package io.customer.sdk.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ComponentRegistry {

    /** Instances registered under a class name take the place of the default the module builds. */
    val overrides: MutableMap<String, Any> = HashMap()

    /** The SDK's shared instances by class name, made once each; their lock guards the making. */
    val singletons: MutableMap<String, Any> = HashMap()

    /** The scope the SDK's background work runs in. */
    val scopeProvider: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val logger: SdkLogger = SdkLogger()

    private var androidComponent: AndroidComponent? = null

    /** The Android part of the registry; it needs the application set through [register] first. */
    val android: AndroidComponent
        get() = checkNotNull(androidComponent) { "The SDK is not registered with an application yet" }

    fun register(context: Context) {
        androidComponent = AndroidComponent(context.applicationContext)
    }

    class AndroidComponent(val context: Context) {
        val overrides: MutableMap<String, Any> = HashMap()

        /** The SDK's own preferences (its stored settings, `config_settings`). */
        val preferenceStore: PreferenceStore by lazy { PreferenceStore(context.getSharedPreferences("io.customer.sdk.${context.packageName}", Context.MODE_PRIVATE)) }

        /** The agent the SDK's requests name: the SDK and the device. */
        val userAgent: String get() = "Customer.io Android Client (${Build.MANUFACTURER}; ${Build.MODEL}; Android ${Build.VERSION.RELEASE}) ${context.packageName}"
    }

    class PreferenceStore(val prefs: SharedPreferences)

    class SdkLogger {
        fun debug(message: String, tag: String) {
            Log.d("CIO-$tag", message)
        }

        fun error(message: String, throwable: Throwable?) {
            Log.e("CIO", message, throwable)
        }
    }
}
