package app.di2

import android.content.Context
import app.dispatch.MultiComponentHolder as ComponentBuilder
import app.defaults.DefaultOptions
import app.defaults.DefaultValues
import app.di.ComponentHolder
import app.di4.MainComponentHolder
import app.di.AppComponent as AppGraph
import app.dispatch.SessionState2
import app.ui.viewmodel.SocketManager
import app.parentmapping.ParentNodeFactory
import ui.nodes.TreeNodeFactory
import auth.AuthComponentHolder
import com.jalronex.application.App

/**
 * Owns the four lazily created feature component holders and the application graph.
 */
class AppComponent : ComponentHolder {
    @JvmField
    val app: Any

    // Holds the context given to the second constructor, or the built application graph.
    @JvmField
    var context: Any? = null

    @JvmField
    var debug: Boolean = false

    @JvmField
    var sessionCache: Any? = null

    /**
     * Each getter reads the lazy's value, so the holder is created on first call; the field must
     * hold a Lazy.
     */
    fun getSettingsComponent(): ParentNodeFactory = (settingsComponent as Lazy<*>).value as ParentNodeFactory
    fun getTransactionComponent(): AuthComponentHolder = (transactionComponent as Lazy<*>).value as AuthComponentHolder
    fun getWalletComponent(): MainComponentHolder = (walletComponent as Lazy<*>).value as MainComponentHolder

    @JvmField
    val transactionComponent: Any

    @JvmField
    val walletComponent: Any

    @JvmField
    var settingsComponent: Any? = null

    // Drops every cached component, then builds a fresh graph and injects it into the application.
    @Synchronized
    fun clearAll() {
        // The session's events socket ends with it: its topics, token and reconnects go (a client
        // whose socket has closed throws on its disconnect, as SocketManager.connect says).
        runCatching { (getComponent().userIdentityProvider.get() as SocketManager).disconnect() }
        // With context null, the next getComponent call builds a new graph.
        context = null

        ((sessionCache as Lazy<*>).value as TreeNodeFactory).component = null

        // Going through the getters and lazies creates any holder not yet built, only to clear its
        // component.
        val auth = getTransactionComponent()
        auth.component = null
        ((auth.receiverFactory as Lazy<*>).value as SessionState2).component = null
        ((auth.signInHolder as Lazy<*>).value as SessionState2).component = null
        ((auth.signUpHolder as Lazy<*>).value as SessionState2).component = null
        ((auth.pinHolder as Lazy<*>).value as SessionState2).component = null
        ((auth.recoveryHolder as Lazy<*>).value as SessionState2).component = null

        val main = getWalletComponent()
        main.component = null
        val home = main.getParentChildMapper()
        home.component = null
        home.presenter.component = null
        ((main.receiverParentFactory as Lazy<*>).value as SessionState2).component = null
        ((main.componentProvider as Lazy<*>).value as SessionState2).component = null
        main.getParentToChildMapper().component = null
        main.getParentPairTransformer().component = null
        val send = main.getChildComponentFactory()
        send.component = null
        send.passwordHolder().component = null
        ((main.moduleProvider as Lazy<*>).value as SessionState2).component = null
        val receive = main.getStakingRouter()
        receive.component = null
        receive.stakingComponent.component = null
        main.getFeatureComponent().component = null
        main.getNavigationStateMapper().component = null
        ((main.screenModuleFactory as Lazy<*>).value as SessionState2).component = null
        main.getParentMapper().component = null
        ((main.childFactory as Lazy<*>).value as SessionState2).component = null
        main.getParentPairMapper().component = null

        getSettingsComponent().component = null

        val application = app as App
        // As at the first start, the holder hands out the graph the application is started on.
        val builder = ComponentBuilder(16, false)
        builder.value = application
        val graph = builder.build()
        context = graph
        graph.inject(application)
        // Reset before initialize() so the application is treated as not yet set up.
        application.isStarted = false
        application.startAsyncTasks()
    }

    // Builds the application graph on first use.
    override fun getComponent(): AppGraph {
        // Locking on this keeps concurrent first calls from building two graphs.
        return synchronized(this) {
            if ((context as AppGraph?) == null) {
                val builder = ComponentBuilder(16, false)
                val application = app as App
                builder.value = application
                context = builder.build()
            }
            (context as AppGraph?)!!
        }
    }

    constructor(app: App, isDebug: Boolean) {
        this.app = app
        this.debug = isDebug

        // The kinds 0 to 3 must match the branches of ComponentProvider2.
        sessionCache = lazy(ComponentProvider2(this, 0))
        transactionComponent = lazy(ComponentProvider2(this, 1))
        walletComponent = lazy(ComponentProvider2(this, 2))
        settingsComponent = lazy(ComponentProvider2(this, 3))
    }

    /**
     * Only context, app and the transaction and wallet fields are set here; sessionCache and
     * settingsComponent stay null.
     */
    constructor(context: Context) {
        this.context = context
        this.app = DefaultOptions.instance
        this.transactionComponent = DefaultValues.primary
        this.walletComponent = DefaultValues.secondary
    }

    /** The application graph (graph API name of getComponent()). */
    fun component(): AppGraph = getComponent()

    /** The main level (graph API name of getWalletComponent()). */
    fun features(): MainComponentHolder = getWalletComponent()

    fun mainComponent(): MainComponentHolder = getWalletComponent()

    /** The main level, whose create() builds the screens' mediator graph (MediatorComponent). */
    fun fragmentComponentFactory(): MainComponentHolder = getWalletComponent()

    /** The auth level (graph API name of getTransactionComponent()). */
    fun subcomponents(): AuthComponentHolder = getTransactionComponent()
}
