package app.analytics2

import app.push.Analytics
import kotlinx.coroutines.launch

/**
 * Hears the messaging client's user changes: once a user is signed in, fetches the device's push
 * token and hands it to the client, one fetch at a time and once per registration.
 */
class InitialState(private val registrar: PushTokenRegistrar) : (String?) -> Unit {

    override fun invoke(jwt: String?) {
        if (jwt == null || registrar.registered) return
        val tokenProvider = registrar.tokenProvider ?: return
        registrar.job?.cancel(null)
        registrar.job = registrar.applicationScope.launch {
            Analytics.pushNotificationToken.value = tokenProvider.fetchToken()
            registrar.registered = true
        }
    }
}
