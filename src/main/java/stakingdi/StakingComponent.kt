package stakingdi

import app.di.PaymentProviders
import app.dispatch.SessionState2
import staking.StakingRouter

/**
 * The holder below the staking level (StakingRouter builds it on first read): its screens read the
 * staking level's own providers, so its component is the parent's PaymentProviders, dropped with
 * it when AppComponent.clearAll clears the graph.
 */
class StakingComponent(router: StakingRouter) : SessionState2(router) {
    override fun create(parent: Any): Any = parent as PaymentProviders
}
