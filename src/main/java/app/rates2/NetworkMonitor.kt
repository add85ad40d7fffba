/*
 * Publishes, as a read-only StateFlow, whether any internet-capable Wi-Fi or cellular network is
 * currently available. The constructor registers a callback with ConnectivityManager that keeps a
 * list of available networks and sets the flag from that list.
 */
package app.rates2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(context: Context) {

    /**
     * Starts false, so readers see no connection until the first onAvailable.
     */
    private val _isConnectedState = MutableStateFlow(false)

    val isConnected = _isConnectedState.asStateFlow()

    init {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Networks currently reported as available by the callback.
        val availableNetworks = ArrayList<Network>()

        val networkCallback =

            object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    availableNetworks.add(network)
                    _isConnectedState.value = true
                }

                override fun onLost(network: Network) {
                    availableNetworks.remove(network)
                    // Stays true while another network remains: with Wi-Fi and cellular both up,
                    // losing Wi-Fi leaves cellular in the list.
                    _isConnectedState.value = availableNetworks.isNotEmpty()
                }
            }

        val request =

            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

        connectivityManager.requestNetwork(request, networkCallback)
    }
}
