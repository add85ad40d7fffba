package com.zalmeza.android.fpjs_pro_internal

/**
 * One network interface as NetworkInterfaceLister reads it: its name and whether it is up.
 */
internal data class DismissAction(val name: String, val isUp: Boolean)
