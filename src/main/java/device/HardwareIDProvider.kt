package device

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device's id that the session stores as "device_uuid" and the requests carry as
 * "X-Device-Uuid": a UUID made from the device's Android ID, so it stays the same across starts.
 */
class HardwareIDProvider(private val context: Context) {
    fun provide(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
    }
}
