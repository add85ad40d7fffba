package app.ui.fragments

import android.content.Intent
import com.jalronex.application.R
import app.events.RequestDeclined
import app.events.ServiceUnavailable

/** The result screen for an unavailable server: not the maintenance variant. */
class ServerUnavailableIntentInitializer : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("is_maintenance", false)
        intent.putExtra("mode", ServiceUnavailable)
    }
}

/** The result screen for an unsupported app version (the update-required screen), with the extras of an unavailable server. */
class ResultFailureIntentInitializer : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("is_maintenance", false)
        intent.putExtra("mode", RequestDeclined)
    }
}

/** The auth screen with the sign-in-again message; the extra is the string's id. */
class AuthIntentInitializer : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("auth_message", R.string.auth_required)
    }
}
