package app.connectivity

/** Watches the device's network and reports its changes to the conversation store once started. */
internal interface ConnectivityObserver {
    suspend fun start()
}
