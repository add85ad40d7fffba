package com.zalmeza.android.fpjs_pro_internal

/**
 * Provider of the CPU details read from /proc/cpuinfo; compute returns them unchanged.
 */
class CpuInfo(@JvmField val details: CpuInfo2) : AbstractProvider<CpuInfo2>(null) {
    override fun compute(): CpuInfo2 = details

    companion object {
        /** A step counter SignalCollector reads as it builds this provider. */
        @JvmField
        var opState = 0
    }
}
