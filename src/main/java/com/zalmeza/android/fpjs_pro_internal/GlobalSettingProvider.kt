/*
 * Reads one string from Settings.Global, whose name comes from ConstantsRegistry, through the
 * ContentResolver held by SettingsReader2. invoke forwards to getGlobalSetting. The companion
 * caches the process's elapsed CPU time and refreshes it once every 5881337 calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

internal class GlobalSettingProvider(
    @JvmField val settings: SettingsReader2,
) : () -> String {
    fun getGlobalSetting(): String {
        val entry = SettingsReader2.counter
        SettingsReader2.cacheCount = (((entry or 0x61) shl 1) - (entry xor 0x61)) % 128
        val resolver = settings.resolver
        SettingsReader2.cacheCount = (((entry or 0x45) shl 1) - (entry xor 0x45)) % 128
        // resolver!! throws NullPointerException when SettingsReader2 has no resolver. An absent
        // setting makes getString return null, which the non-null return type rejects with an
        // exception.
        return Settings.Global.getString(
            resolver!!,
            ConstantsRegistry.GlobalSettingName.instance.asString()
        )
    }

    override fun invoke(): String {
        return getGlobalSetting()
    }

    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var cachedValue = 0

        // Refreshes the cached CPU time only once every 5881337 calls
        @JvmStatic
        fun nextCpuTime(): Int {
            val currentCount = callCounter
            val remainder = currentCount % 5881337
            callCounter = currentCount + 1
            if (remainder == 0) {
                // Process.getElapsedCpuTime gives the CPU time this process has used, in
                // milliseconds, truncated here to Int.
                cachedValue = android.os.Process.getElapsedCpuTime().toInt()
            }
            return cachedValue
        }
    }
}
