/*
 * Keeps one lazily built component per ComponentFactory slot, 0 to 19, for a session-level graph
 * on SessionState2, and hands them out through getters that cast the stored Any. Each slot's
 * factory receives this holder, so a component built on first read can itself read other slots.
 * create(parentComponent) wraps the parent AppComponent's self in a MediatorComponent. create()
 * and lazyAuthComponent cast the inherited getComponent() result back to that type. Further
 * feature-level holders are built lazily with this holder as their parent.
 */
package app.di4

import app.di.ComponentHolder as AppComponentHolder
import app.dispatch.SessionState2
import app.components.ChildComponentFactory
import app.di.AppComponent
import app.di.MediatorComponent
import feature.FeatureComponent
import app.mapping7.ParentMapper
import app.navigation2.ParentChildMapper
import navigationstate.NavigationStateMapper
import app.mapping5.ParentPairMapper
import app.parentlink2.ParentToChildMapper
import staking.StakingRouter
import transforms.ParentPairTransformer
import app.factories2.ChildFactory
import app.intent.ParentWrapperFactory
import app.broadcast2.ReceiverParentFactory

class MainComponentHolder(
    appComponentHolder: AppComponentHolder,
    val debuggable: Boolean,
) : SessionState2(appComponentHolder) {

    /**
     * lazy with no mode given is synchronized, so a slot's factory runs once even with concurrent
     * readers. Construction only stores this in each factory, so no component is built until a
     * slot is first read.
     */
    private val parentChildMapper = lazy(ComponentFactory(this, 0))

    private val authStartComponentFactory = lazy(ComponentFactory(this, 2))

    private val parentToChildMapper = lazy(ComponentFactory(this, 3))

    private val parentPairTransformer = lazy(ComponentFactory(this, 4))

    @JvmField
    val moduleProvider = lazy(ComponentFactory(this, 5))

    @JvmField
    val screenModuleFactory = lazy(ComponentFactory(this, 6))

    private val authComponentFactory = lazy(ComponentFactory(this, 7))

    @JvmField
    val componentProvider = lazy(ComponentFactory(this, 8))

    private val parentStateMapper = lazy(ComponentFactory(this, 9))

    private val authStartEmailComponentFactory = lazy(ComponentFactory(this, 10))

    private val navigationStateMapper = lazy(ComponentFactory(this, 11))

    private val consentsFactory = lazy(ComponentFactory(this, 12))

    private val parentPairMapper = lazy(ComponentFactory(this, 13))

    private val stakingRouter = lazy(ComponentFactory(this, 14))

    @JvmField
    val childFactory = lazy(ComponentFactory(this, 15))

    private val childComponentFactory = lazy(ComponentFactory(this, 16))

    private val parentMapper = lazy(ComponentFactory(this, 17))

    private val featureComponent = lazy(ComponentFactory(this, 18))

    @JvmField
    val receiverParentFactory = lazy(ComponentFactory(this, 19))

    /**
     * Slot 1 is declared last, but declaration order has no effect: only the index passed to
     * ComponentFactory chooses the class, and nothing runs until first read.
     */
    private val parentWrapperFactory = lazy(ComponentFactory(this, 1))

    /**
     * If ComponentFactory's index for a slot were mapped to another class, this cast would throw
     * ClassCastException on the first call, not when the holder is constructed.
     */
    fun getParentChildMapper(): ParentChildMapper = parentChildMapper.value as ParentChildMapper

    fun getParentToChildMapper(): ParentToChildMapper = parentToChildMapper.value as ParentToChildMapper

    fun getParentPairTransformer(): ParentPairTransformer = parentPairTransformer.value as ParentPairTransformer

    fun getChildComponentFactory(): ChildComponentFactory = childComponentFactory.value as ChildComponentFactory

    fun getFeatureComponent(): FeatureComponent = featureComponent.value as FeatureComponent

    fun getNavigationStateMapper(): NavigationStateMapper = navigationStateMapper.value as NavigationStateMapper

    fun getParentMapper(): ParentMapper = parentMapper.value as ParentMapper

    fun getParentPairMapper(): ParentPairMapper = parentPairMapper.value as ParentPairMapper

    fun getStakingRouter(): StakingRouter = stakingRouter.value as StakingRouter

    /**
     * The mediator wraps the parent's self, not any of this holder's components.
     */
    override fun create(parentComponent: Any): Any {
        // Any parent other than an AppComponent throws ClassCastException here.
        val parent = parentComponent as AppComponent
        val selfComponent = parent.self
        // Each call constructs a new MediatorComponent around parent.self. Whether that instance
        // is reused depends on how the inherited code calls create.
        return MediatorComponent(selfComponent)
    }

    // The graph API (rule 18): the names under which the screens' factories reach this level's
    // holders; each returns the holder above, whose create()/getComponent() gives its component.

    fun create(): MediatorComponent = getComponent() as MediatorComponent

    /**
     * core() and inviteFeature() return the same ChildComponentFactory instance, since both read
     * the one slot-16 lazy.
     */
    fun core(): ChildComponentFactory = getChildComponentFactory()

    fun inviteFeature(): ChildComponentFactory = getChildComponentFactory()

    fun mediation(): NavigationStateMapper = getNavigationStateMapper()

    fun userProviders(): StakingRouter = getStakingRouter()

    fun subProviders(): ParentToChildMapper = getParentToChildMapper()

    /**
     * Generic types are erased, so this cast checks nothing. A slot-1 class other than
     * ParentWrapperFactory would fail only where a caller uses the value as that type. The
     * returned Lazy is the private slot itself, so reading it builds or returns the shared
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    val parentFactory: Lazy<ParentWrapperFactory>
        get() = parentWrapperFactory as Lazy<ParentWrapperFactory>

    /**
     * notificationFactory and the public childFactory field are the same Lazy, so both yield one
     * ChildFactory built by slot 15.
     */
    @Suppress("UNCHECKED_CAST")
    val notificationFactory: Lazy<ChildFactory>
        get() = childFactory as Lazy<ChildFactory>

    /**
     * These feature holders are not ComponentFactory slots; each is constructed on its first read,
     * taking this holder as its parent.
     */
    private val agreementsHolder = lazy { app.di.AgreementsFeatureHolder(this) }

    private val transactionsHolder = lazy { app.di.TransactionsFeatureHolder(this) }

    /** The terms and consents screens' level (AgreementsComponent). */
    fun agreementsFeature(): app.di.AgreementsFeatureHolder = agreementsHolder.value

    /** The transactions screens' level (SecondaryProviders). */
    fun transactionsFeature(): app.di.TransactionsFeatureHolder = transactionsHolder.value

    private val phoneAuthHolder = lazy { app.di.PhoneAuthFeatureHolder(this) }

    /** The phone sign-up screens' level (PhoneAuthComponent). */
    fun phoneAuthFeature(): app.di.PhoneAuthFeatureHolder = phoneAuthHolder.value

    /** The wallet screens' level (index 19, WalletFeatureComponent). */
    fun walletFeature(): ReceiverParentFactory = receiverParentFactory.value as ReceiverParentFactory

    /** The auth screens' levels over the application graph (the sign-in start step's). */
    val lazyAuthComponent: Lazy<app.di.AuthFeatureLevels> = lazy {
        // This throws ClassCastException if getComponent() returns anything but a
        // MediatorComponent. AuthFeatureLevels receives the mediator's parent, not the mediator
        // itself.
        app.di.AuthFeatureLevels((getComponent() as MediatorComponent).parent)
    }

    /** The fiat deposit screens' level (ScreenViewModelFactory kinds 1 and 2). */
    val evneLorComponent: Lazy<app.evnelor.di.EvneLorComponentHolder> = lazy { app.evnelor.di.EvneLorComponentHolder(this) }

    /** The buy-crypto entry screen's level (ScreenViewModelFactory kind 19). */
    val buyCryptoComponent: Lazy<app.buycrypto2.di.BuyCryptoComponentHolder> = lazy { app.buycrypto2.di.BuyCryptoComponentHolder(this) }

    private val accountHolder = lazy { app.di.AccountFeatureHolder(this) }

    /** The account screens' level (ScreenViewModelFactory kinds 25 and 28). */
    fun accountFeature(): app.di.AccountFeatureHolder = accountHolder.value

    /** The password screens' level (the password holder below the core level). */
    fun passwordComponents(): app.nodes.NodeFactory = getChildComponentFactory().passwordHolder()

    private val buyGraphHolder = lazy { app.graph.BuyGraphHolder(this) }

    /** The buy flow's level (app.graph.BuyGraph: the payment options screen). */
    fun buyHolder(): app.graph.BuyGraphHolder = buyGraphHolder.value
}
