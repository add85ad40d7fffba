package app.ui2

import Cq.G_2
import Hq.p_2
import app.events2.ScopeErrorHandler
import app.wallet.overview.WalletMapper2

class JobScopeHolder(
    private val actionAddJob: WalletMapper2,
) {
    /**
     * Passes this holder to ScopeErrorHandler while construction is still running.
     */
    val scope = G_2.c(G_2.e() + p_2.a + ScopeErrorHandler(this))
}
