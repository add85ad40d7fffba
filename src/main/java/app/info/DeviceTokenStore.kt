/*
 * Reads the stored device token from the inherited preferences. prefsName is built by a
 * ContextSupplier on first access.
 */
package app.info

import address.ui.ContextSupplier
import android.content.Context

class DeviceTokenStore(context: Context) : AppUserDtoCompanion(context) {
    override val prefsName: String by lazy(ContextSupplier(context, 2))

    /**
     * A missing key or any failure while reading gives null, so getOrThrow never throws here.
     */
    fun getDeviceToken(): String? = runCatching { prefs.getString(KEY_DEVICE_TOKEN, null) }.recover { null }.getOrThrow()

    private companion object {
        val KEY_DEVICE_TOKEN = "device_token"
    }
}
