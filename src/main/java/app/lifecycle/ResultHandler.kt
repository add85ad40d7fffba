package app.lifecycle

import app.activity.contract.RecreatableActivity
import app.redirect.RedirectRequest

/**
 * Callback used with [ClientHolder]:
 *
 *  - kind 0 passes a recreated activity on to the owner;
 *  - any other kind unregisters the owner's pending [PauseResumeWatcher], clears it and
 *    passes a redirect URL on to the owner.
 */
internal class ResultHandler(
    private val owner: ClientHolder,
    private val config: RedirectRequest,
    private val kind: Int,
) : (Any?) ->  Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Any argument other than a RecreatableActivity makes this cast throw.
                val recreatedActivity = p1 as RecreatableActivity
                owner.handleRecreatedActivity(recreatedActivity, config.resultHandler)
            }
            else -> {
                // Every nonzero kind expects a String here.
                val url = p1 as String
                // The watcher is removed before the URL is handled, so a later resume of the
                // caller does not also fire its cancel callback.
                val watcher = owner.pendingRedirectWatcher as PauseResumeWatcher?
                if (watcher != null) {
                    watcher.callerActivity.application.unregisterActivityLifecycleCallbacks(watcher)
                }
                owner.pendingRedirectWatcher = null
                owner.handleRedirectUrl(url, config.resultHandler)
            }
        }
    }
}
