package app.ui.fragments

import android.content.Intent
import com.jalronex.application.R

/** The result screen for an unavailable server: not the maintenance variant. */
class ServerUnavailableIntentInitializer : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("is_maintenance", false)
    }
}

/** The result screen for an unsupported app version, with the extras of an unavailable server. */
class ResultFailureIntentInitializer : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("is_maintenance", false)
    }
}

/** The auth screen with the sign-in-again message; the extra is the string's id. */
class AuthIntentInitializer : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("auth_message", R.string.auth_required)
    }
}
