/*
 * Checks a work spec's metered-network requirement against the tracked network state, using
 * constraint id 7 like the other network controllers.
 */
package work.constraints

import app.core4.WorkSpec
import work.model.Logger
import work.model.NetworkType
import work.network.NetworkState
import work.tracking.NetworkTracker

class MeteredConstraintController(tracker: NetworkTracker) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    override fun appliesTo(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isSatisfiedBy(value: NetworkState): Boolean {
        // True when disconnected or unmetered, so a connected, metered network gives false.
        return !value.isConnected || value.isNotMetered
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
