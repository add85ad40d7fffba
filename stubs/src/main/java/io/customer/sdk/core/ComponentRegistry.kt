// Stand-in for the customer-messaging SDK's shared component registry, which no registry here
// serves: only the members the app's push module (notifications.PushMessagingModule) reads.
package io.customer.sdk.core

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ComponentRegistry {

    /** Instances registered under a class name take the place of the default the module builds. */
    val overrides: MutableMap<String, Any> = HashMap()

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
    }

    class SdkLogger {
        fun debug(message: String, tag: String) {
            Log.d("CIO-$tag", message)
        }

        fun error(message: String, throwable: Throwable?) {
            Log.e("CIO", message, throwable)
        }
    }
}
