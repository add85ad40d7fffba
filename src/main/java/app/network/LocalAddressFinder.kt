package app.network

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Finds this device's own IP address, which the agreements the user signs are sent with.
 */
class LocalAddressFinder {
    /** The first IPv4 address of an interface that is up and not the loopback; null when none is. */
    fun findLocalIpAddress(): String? =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress

    /** The address a signed consent is sent with (the consent mediator's name). */
    fun getConnectionId(): String? = findLocalIpAddress()
}
