package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import android.os.Process
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * Usable as a function of a SafeWithTimeoutProContext. The result may be null,
 * including when no preferred provider is available.
 */
internal class LastLocationLambda(private val receiver: LocationRequester) : (SafeWithTimeoutProContext) -> Location? {

    companion object {

        private var callCount = 0
        private var cpuTime = 0

        // Re-reads the process CPU time only once every 6841583 calls, otherwise returns the cached value
        @JvmStatic
        fun cpuTimeSample(): Int {
            val count = callCount
            callCount = count + 1
            // Count 0 triggers a read, so the first call always samples. The next read happens at
            // call 6841583.
            if (count % 6841583 != 0) return cpuTime
            cpuTime = Process.getElapsedCpuTime().toInt()
            return cpuTime
        }

    }

    fun fetchLocation(context: SafeWithTimeoutProContext): Location? {
        val source = receiver.source
        // API 30 and above pick a provider from the preferred list; older versions use the legacy
        // lookup.
        val location = if (Build.VERSION.SDK_INT >= 30) {
            val availableProviders = source.getAvailableProviders()
            // First provider from the preferred list that is currently available
            LocationProvider.PROVIDERS.firstOrNull { it in availableProviders }?.let {
                source.getLastKnownLocation(it)
            }
        } else {
            source.requestSingleGpsLocation()
        }
        SafeWithTimeoutProContext.a()
        return location
    }

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        return fetchLocation(context)
    }
}
