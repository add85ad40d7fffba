package stakingdi

import app.di.PaymentProviders
import app.dispatch.SessionState2
import staking.StakingRouter

/**
 * The staking level below [StakingRouter]: it holds the router's [PaymentProviders] (built on the
 * first getComponent() call) until logout sets it back to null.
 */
class StakingComponent(router: StakingRouter) : SessionState2(router) {

    /** Throws ClassCastException unless the router's component is a PaymentProviders. */
    override fun create(parent: Any): Any = parent as PaymentProviders
}
