package app.lifecycle

import android.content.Context

import app.callback.IndexedCallback
import app.connection.ConnectorListener

import js.ButtonBannerBuilder

import kotlin.jvm.internal.o_2

import kq.AudioTaskHolder

/**
 * Holds a bound service connection together with the objects obtained through it.
 */
internal class ServiceConnector(context: Context) {
    val appContext: Context = context.applicationContext

    var service: ButtonBannerBuilder? = null
    var client: AudioTaskHolder? = null
    var connection: BoundServiceConnection? = null
    var bound = false

    /**
     * Volatile, so the reset in unbind is visible to readers on other threads.
     */
    @Volatile
    var current: o_2? = null

    val callback = IndexedCallback(11, this)
    val listener = ConnectorListener(this)

    /** Unbinds the connection, if bound, and clears the held state. */
    fun unbind() {
        // A second call returns here, which makes repeated unbinding harmless.
        if (!bound) {
            return
        }
        // The connection may be null while bound. In that case only the fields are cleared.
        connection?.let { capturedConnection ->
            try {
                appContext.unbindService(capturedConnection)
            } catch (e: Exception) {
                // Failures while unbinding are ignored
            }
        }
        service = null
        client = null
        connection = null
        bound = false
        current = null
    }
}
