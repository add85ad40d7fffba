package counterparty

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** The counterparty screen's back button: the host (activity or parent fragment) goes back as on a system back press. */
internal fun TransferCounterpartyListener.onBackClicked() {
    when (this) {
        is ComponentActivity -> onBackPressedDispatcher.onBackPressed()
        is Fragment -> requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

