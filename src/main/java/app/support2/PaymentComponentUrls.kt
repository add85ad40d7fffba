package app.support2

import com.garvatro.components.interfaces.Environment
import com.jalronex.domain.enums.Environment as AppEnvironment

object PaymentComponentUtils {

    /**
     * The payments API of [environment]. The system property backend.url (the stand-in backend on
     * this machine) replaces it, as it does the app's own API (see the app's Environment).
     */
    fun baseUrlFor(environment: Environment): String =
        System.getProperty(AppEnvironment.BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: when (environment) {
            Environment.SANDBOX -> "https://api.sandbox.garvatro.com/"
            Environment.PRODUCTION -> "https://api.garvatro.com/"
        }
}
