package app.ui2

import app.events2.ScopeErrorHandler
import app.wallet.overview.WalletMapper2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class JobScopeHolder(
    private val actionAddJob: WalletMapper2,
) {
    /**
     * Passes this holder to ScopeErrorHandler while construction is still running.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + ScopeErrorHandler(this))
}
