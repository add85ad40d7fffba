/*
 * Lists network interfaces as DismissAction values built from each name and up state.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.net.NetworkInterface

internal class NetworkInterfaceLister : () -> List<DismissAction> {
    // Interfaces whose name or state cannot be read are skipped
    override fun invoke() = NetworkInterface.getNetworkInterfaces().toList().toMutableList().mapNotNull { networkInterface ->
        val result: SafeResult<DismissAction, Throwable> = try {
            Ok(DismissAction(networkInterface.name, networkInterface.isUp))
        } catch (e: Throwable) {
            Err(e)
        }
        // An Err becomes null, which mapNotNull drops from the list.
        SafeResults.valueOrDefault(result, null)
    }
}
