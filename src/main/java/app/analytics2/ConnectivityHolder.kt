/*
 * Holds a ConnectivityManager so it can be passed as one dependency.
 */
package app.analytics2

import android.net.ConnectivityManager

class ConnectivityHolder(
    val connectivityManager: ConnectivityManager
)
