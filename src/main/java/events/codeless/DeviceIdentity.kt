/*
 * Creates a random UUID on first request and keeps it as an anonymous identifier. It returns null
 * when the crash reporter has disabled this class or when creation throws.
 */
package events.codeless

import android.hardware.SensorManager
import app.crash.CrashReporter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

internal object DeviceIdentity {
    private var anonymousId: String? = null
    private var sensorManager: SensorManager? = null
    private var sensorInfo: SensorInfo? = null
    private val sensorListener: SensorListener = SensorListener()

    @Volatile
    private var initialized = false
    private val autoLogEnabled = AtomicBoolean(true)
    private val shouldLogEvents = AtomicBoolean(false)


    @JvmStatic
    fun getAnonymousId(): String? {
        if (CrashReporter.isDisabled(DeviceIdentity::class.java)) {
            return null
        }
        try {
            // Generated only on the first call, and later calls return the same value for the life
            // of the process.
            if (anonymousId == null) {
                anonymousId = UUID.randomUUID().toString()
            }
            return anonymousId as String
        } catch (e: Throwable) {
            CrashReporter.report(DeviceIdentity::class.java, e)
        }
        return null
    }
}
