package crash

import android.os.Bundle

/** Takes the crash reporter's analytics events (an app exception's parameters) to analytics. */
interface AnalyticsReceiver {
    fun handleEvent(extras: Bundle?)
}
