package app.ui2

import kotlinx.coroutines.Job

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

    /** Hands a job launched in [scope] to the holder's job action (the screens' name jobCollector). */
    fun jobCollector(job: Job) {
        actionAddJob(job)
    }

    /** The other name the screens hand their launched jobs over under. */
    fun onJobLaunched(job: Job) = jobCollector(job)

    /** The names the swap and trading-pairs screens hand their text-change jobs over under. */
    fun onLaunch(job: Job) = jobCollector(job)

    fun registerJob(job: Job) = jobCollector(job)
}
