/*
 * Binds staking screens to the main holder: it derives PaymentProviders from a MediatorComponent
 * parent and keeps one lazily created StakingComponent bound to itself.
 */
package staking

import app.dispatch.SessionState2
import app.di4.MainComponentHolder
import app.di.MediatorComponent
import app.di.PaymentProviders
import stakingdi.StakingComponent
import transforms.ParentPairTransformer

class StakingRouter(mainComponentHolder: MainComponentHolder) :
        SessionState2(mainComponentHolder) {
    private val mainHolder = mainComponentHolder

    /**
     * Created on the first read of stakingComponent and reused afterwards; LazyDispatcher branch 0
     * instead builds a new one on each call.
     */
    private val stakingComponentLazy = lazy { StakingComponent(this) }
    val stakingComponent: StakingComponent
        get() = stakingComponentLazy.value

    override fun create(parent: Any): Any {
        val mediatorComponent = parent as MediatorComponent
        return PaymentProviders(mediatorComponent.parent, mediatorComponent.selfRef)
    }

    fun create(): PaymentProviders = getComponent() as PaymentProviders

    /** The profile providers' level of the main holder, which the payment screens read after this one. */
    fun subProviders(): ParentPairTransformer = mainHolder.getParentPairTransformer()
}
