package app.analytics2

import android.content.Context
import app.ui.viewmodel.SocketManager
import com.jalronex.domain.mediators.AuthMediator

/**
 * The wallet socket's connection: the graph builds it for the application (App keeps it as its
 * lifecycle hook) and the auth gate connects through it.
 */
class ConnectionManager(
    val context: Context,
    val authMediator: AuthMediator,
    val socketManager: SocketManager,
) {
    /** (Re)connects the socket with the token it last connected with. */
    fun connect() {
        socketManager.connect(socketManager.token)
    }
}
