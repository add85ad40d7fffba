/*
 * Hosts one of three screens, chosen by resultType: 0 shows an exchange success, 1 a withdraw
 * success, and any other value password creation. The constructor fixes resultType and fills arg1
 * and arg2 with that screen's inputs. For 0 and 1 these are the wallet and transaction
 * identifiers; for password creation they are the config and the listener. createViewModel builds
 * the matching view model from injected components, and onInit sends its first event. render then
 * draws its state, and handleEffect turns its effects into activity navigation or listener calls.
 * Every method casts arguments, state and effects to the selected screen's types, so these must
 * agree with resultType.
 */
package transaction.flow

import activities.BaseActivity
import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.AppInjector
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.application.ui.main.transaction.fiat.FiatTransactionActivity
import com.jalronex.domain.enums.VengaLocale
import marks.DispatcherProvider
import app.events7.AuthComponentImpl
import app.events7.TransactionComponentImpl
import app.convert.Effect
import factories.ExchangeSuccessDependencies
import navigation.NavigationContext
import observers.ViewModelCallbacks
import ui.lifecycle.LifecycleHolder
import forgotpassword.CreatePasswordConfig
import password.CreatePasswordEffect
import password.CreatePasswordListener
import password.CreatePasswordState
import password.CreatePasswordViewModel
import password.InitEvent
import app.settings2.OpenUrlEffect
import password.PasswordCreatedEffect
import result.SellSuccessMode
import com.ixrevan.sns.core.presentation.base.BaseScreen
import security.PasswordInteractor
import services.ErrorHandler
import services.Tracker
import transactions.ExchangeInteractor
import transactions.WithdrawInteractor
import ui.BrowserUtils
import ui.ComponentContexts
import ui.ExchangeSuccessContent
import ui.WithdrawSuccessContent
import app.viewmodel5.BaseViewModel
import widgets.CreatePasswordContent
import withdraw.WithdrawSuccessState
import withdraw.WithdrawSuccessViewModel

internal class TransactionResultScreen : BaseScreen {
    /**
     * Selects the branch in every method: 0 is exchange success, 1 is withdraw success, and
     * anything else is password creation.
     */
    private val resultType: Int
    private val activity: BaseActivity<*, *>
    /**
     * Holds the wallet identifier for results 0 and 1, or the CreatePasswordConfig for password
     * creation. arg2 holds the transaction identifier or the CreatePasswordListener in the same
     * way.
     */
    private val arg1: Any
    private val arg2: Any

    /**
     * Password-creation form: it always sets resultType to 2 and registers under the name
     * password_create.
     */
    constructor(
        componentContext: NavigationContext,
        activity: BaseActivity<*, *>,
        config: CreatePasswordConfig,
        listener: CreatePasswordListener
    ) : super(componentContext, activity, "password_create") {
        this.resultType = 2
        this.activity = activity
        this.arg1 = config
        this.arg2 = listener
    }

    /**
     * Result form, which expects resultType 0 or 1. A value of 2 would reach the password branch,
     * where casting the String arg1 to CreatePasswordConfig fails. The name is SellWithdrawSuccess
     * for 1 and SellExchangeSuccess for every other value.
     */
    constructor(
        componentContext: NavigationContext,
        activity: BaseActivity<*, *>,
        walletUuid: String,
        transactionUuid: String,
        resultType: Int
    ) : super(
        componentContext,
        activity,
        if (resultType == 1) "SellWithdrawSuccess" else "SellExchangeSuccess"
    ) {
        this.resultType = resultType
        this.activity = activity
        this.arg1 = walletUuid
        this.arg2 = transactionUuid
    }

    @Composable
    override fun render() {
        // Each branch collects the view model's state flow, so it recomposes on every emission. It
        // reads the value as the state type of that screen.
        when (this.resultType) {
            0 -> {
                val data = viewModel().state.collectAsState().value as ExchangeSuccessState
                // remember keyed on this keeps one function reference across recompositions, so
                // the content does not get a new callback each time.
                val callback = remember(this) { this::sendEvent }
                ExchangeSuccessContent(
                    data,
                    callback,
                    null
                )
            }
            1 -> {
                val data = viewModel().state.collectAsState().value as WithdrawSuccessState
                val callback = remember(this) { this::sendEvent }
                WithdrawSuccessContent(
                    data,
                    callback,
                    null
                )
            }
            else -> {
                val data = viewModel().state.collectAsState().value as CreatePasswordState
                val callback = remember(this) { this::sendEvent }
                // Unlike the two result contents, this one takes the callback as its third
                // argument.
                CreatePasswordContent(
                    data,
                    null,
                    callback
                )
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        when (this.resultType) {
            0 -> {
                // Exchange dependencies come from the exchange-success component held by the
                // transaction component built here. The casts require those concrete
                // implementation types.
                val depComp: ExchangeSuccessDependencies =
                    ((AppInjector.appComponent().mainComponent().transactionComponentBuilder()
                        .build() as TransactionComponentImpl).exchangeSuccessProvider.instance as ExchangeSuccessComponent)
                        .dependencies
                val coroutineContextProvider: DispatcherProvider = depComp.dispatchersProvider.get() as DispatcherProvider
                val interactor: ExchangeInteractor = depComp.interactorProvider.get() as ExchangeInteractor
                // Only the exchange view model is also subscribed to the owner's lifecycle through
                // ViewModelCallbacks.
                val viewModel: BaseViewModel = StartAccountResultViewModel(
                    coroutineContextProvider,
                    interactor,
                    ExchangeSuccessState(null, VengaLocale.English)
                )
                (ComponentContexts.from(this.context).owner as LifecycleHolder).lifecycle
                    .subscribe(ViewModelCallbacks(11, viewModel))
                // In all three branches, errorHandler and tracker are set after construction and
                // before the view model is returned.
                viewModel.errorHandler = depComp.errorHandlerProvider.get() as ErrorHandler
                viewModel.tracker = depComp.trackerProvider.get() as Tracker
                return viewModel
            }
            1 -> {
                // The withdraw and password branches take dispatchers, error handler and tracker
                // from the built component's appComponent. Only the interactor comes from the
                // built component itself.
                val depComp = AppInjector.appComponent().mainComponent().transactionComponentBuilder()
                    .build() as TransactionComponentImpl
                val appComponent = depComp.appComponent
                val coroutineContextProvider: DispatcherProvider =
                    appComponent.dispatchersProvider.get() as DispatcherProvider
                val interactor: WithdrawInteractor = depComp.withdrawInteractorProvider.get() as WithdrawInteractor
                val viewModel: BaseViewModel =
                    WithdrawSuccessViewModel(coroutineContextProvider, interactor, WithdrawSuccessState(null))
                viewModel.errorHandler = appComponent.errorHandlerProvider.get() as ErrorHandler
                viewModel.tracker = appComponent.trackerProvider.get() as Tracker
                return viewModel
            }
            else -> {
                val depComp = AppInjector.appComponent().authComponentBuilder().build() as AuthComponentImpl
                val appComponent = depComp.appComponent
                val coroutineContextProvider: DispatcherProvider =
                    appComponent.dispatchersProvider.get() as DispatcherProvider
                val interactor: PasswordInteractor = depComp.passwordInteractorProvider.get() as PasswordInteractor
                // Unlike the two result view models, this one gets no initial state argument here.
                val viewModel: BaseViewModel = CreatePasswordViewModel(coroutineContextProvider, interactor)
                viewModel.errorHandler = appComponent.errorHandlerProvider.get() as ErrorHandler
                viewModel.tracker = appComponent.trackerProvider.get() as Tracker
                return viewModel
            }
        }
    }

    /**
     * Only password creation reports a fixed analytics screen. Both result screens use the base
     * class's choice.
     */
    override fun analyticsScreen(): AnalyticsScreen {
        return when (this.resultType) {
            2 -> AnalyticsScreen.CREATE_PASSWORD
            else -> super.analyticsScreen()
        }
    }

    override fun onInit() {
        when (this.resultType) {
            0 -> {
                // In each branch, super.onInit() runs before the first event is sent.
                super.onInit()
                sendEvent(
                    DataEvent(
                        walletUuid = this.arg1 as String,
                        transactionUuid = this.arg2 as String
                    ),
                )
            }
            1 -> {
                super.onInit()
                // The withdraw screen uses its own DataEvent from the withdraw package, which
                // takes the same two identifiers by position.
                sendEvent(
                    withdraw.DataEvent(
                        this.arg1 as String,
                        this.arg2 as String
                    ),
                )
            }
            else -> {
                super.onInit()
                // The config's purpose and source become the InitEvent that starts password
                // creation.
                val stateData = this.arg1 as CreatePasswordConfig
                sendEvent(
                    InitEvent(
                        stateData.purpose(),
                        stateData.source()
                    ),
                )
            }
        }
    }

    /**
     * Navigates or calls back for each effect. In the two result branches an unmatched effect does
     * nothing, while the password branch throws NoWhenBranchMatchedException for it.
     */
    override fun handleEffect(effect: Effect) {
        val selfComp = this@TransactionResultScreen
        // Both result screens open ResultActivity in this same SellSuccessMode.
        val act = SellSuccessMode
        // New activities are started from host. The activity passed to the constructor is the one
        // that gets finished, and it is also the context for custom tabs.
        val baseActivity = selfComp.host
        val baseActivityCast: Activity = selfComp.activity
        when (this.resultType) {
            0 -> {
                // The cast requires every exchange effect to be a WalletEventSource.
                val navEvent: WalletEventSource = effect as WalletEventSource
                if (navEvent is CloseEffect) {
                    baseActivityCast.finish()
                } else if (navEvent is StartTransaction) {
                    baseActivity.startActivity(
                        Intent(
                            baseActivity,
                            TransactionActivity::class.java
                        ).apply {
                            putExtra("wallet_uuid", navEvent.walletUuid)
                            putExtra("transaction_uuid", navEvent.transactionUuid)
                        }
                    )
                    // Passing 0 for both animations starts the next activity with no transition.
                    baseActivity.overridePendingTransition(0, 0)
                } else if (navEvent is OpenResultEffect) {
                    // The constructor's activity is finished before ResultActivity starts, so
                    // leaving the result screen does not return to it.
                    baseActivityCast.finish()
                    baseActivity.startActivity(
                        Intent(
                            baseActivity,
                            ResultActivity::class.java
                        ).apply {
                            putExtra("mode", act)
                        }
                    )
                    baseActivity.overridePendingTransition(0, 0)
                }
            }
            1 -> {
                val navEvent: withdraw.WithdrawEffect = effect as withdraw.WithdrawEffect
                if (navEvent is withdraw.CloseEffect) {
                    baseActivityCast.finish()
                } else if (navEvent is withdraw.StartTransaction) {
                    baseActivity.startActivity(
                        Intent(
                            baseActivity,
                            FiatTransactionActivity::class.java
                        ).apply {
                            putExtra("wallet_uuid", navEvent.walletUuid)
                            // Unlike the exchange branch, the withdraw transaction is passed whole
                            // under the key transaction, not as a transaction_uuid string.
                            putExtra("transaction", navEvent.transaction)
                        }
                    )
                    baseActivity.overridePendingTransition(0, 0)
                } else if (navEvent is withdraw.OpenResultEffect) {
                    baseActivityCast.finish()
                    baseActivity.startActivity(
                        Intent(
                            baseActivity,
                            ResultActivity::class.java
                        ).apply {
                            putExtra("mode", act)
                        }
                    )
                    baseActivity.overridePendingTransition(0, 0)
                }
            }
            else -> {
                val navEvent: CreatePasswordEffect = effect as CreatePasswordEffect
                if (navEvent is PasswordCreatedEffect) {
                    // arg2 holds the listener only in the password form. The effect's six fields
                    // are forwarded in their order.
                    val callback = selfComp.arg2 as CreatePasswordListener
                    callback.onPasswordCreated(
                        navEvent.first,
                        navEvent.second,
                        navEvent.third,
                        navEvent.fourth,
                        navEvent.fifth,
                        navEvent.sixth
                    )
                } else if (navEvent is OpenUrlEffect) {
                    // The URL opens in a custom tab limited to the package that BrowserUtils picks
                    // for this activity.
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.intent.setPackage(BrowserUtils.customTabsPackage(baseActivityCast))
                    customTabsIntent.launchUrl(baseActivityCast, Uri.parse(navEvent.url))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
