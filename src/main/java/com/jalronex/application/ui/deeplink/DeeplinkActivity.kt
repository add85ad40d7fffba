package com.jalronex.application.ui.deeplink

import effects.UiEvent
import android.content.Intent
import android.os.Bundle
import app.fiat.ScreenActionMapper
import app.auth4.StepCallbacks
import app.loading.ColorMode
import com.appsflyer.AppsFlyerLib
import com.jalronex.application.R
import com.jalronex.application.databinding.ActivityDeeplinkBinding
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.application.ui.main.settings.support.MessengerActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import com.jalronex.application.ui.main.wallet.fiat.FiatWalletActivity
import app.deeplink.AuthLogoutEffect
import app.deeplink.CloseEffect
import app.deeplink.DeeplinkEffect
import app.deeplink.DeeplinkSelectionEvent
import deeplink.DeeplinkViewModel
import app.deeplink.IntentEvent
import app.deeplink.OpenMainEffect
import app.deeplink.OpenMainOnlyEffect
import deeplink.OpenMainWithArgumentsEffect
import app.deeplink.OpenMainWithDataEffect
import deeplink.OpenMainWithPopupEffect
import app.deeplink.OpenMainWithTransactionEffect
import app.deeplink.OpenMessengerEffect
import app.deeplink.OpenPaymentEffect
import app.deeplink.OpenResultEffect
import app.deeplink.ShowErrorEffect
import app.deeplink.ShowOrangeMessageEffect
import app.deeplink.StartAuthEvent
import app.deeplink.StartBuyCryptoSuccessEvent
import app.deeplink.StartCryptoWalletEvent
import app.deeplink.StartFiatWalletEvent
import app.deeplink.StartPaymentVerificationEvent
import app.deeplink.StartSellCryptoExchangeSuccessEvent
import app.deeplink.StartSellCryptoWithdrawalSuccessEvent
import app.deeplink.StartSend
import app.deeplink.StartTransferConfirmation
import app.component.AppComponentHolder
import errors.ErrorDialogFragment
import app.support.replaceAllFragments
import app.support.showColorModeDialog
import app.support.startActivityClearTask
import app.support.startDeeplinkActivity
import extensions.startReplacement
import injection.ActivityComponentImpl
import app.ui.fragments.NavigationActivity
import result.NotificationResultMode
import success.SuccessType

class DeeplinkActivity : NavigationActivity(ActivityDeeplinkBinding::inflate), StepCallbacks {

    override lateinit var viewModel: DeeplinkViewModel

    override fun handleState(effect: UiEvent) {

        when (effect) {

            is StartAuthEvent -> {
                // The OTP code from the effect goes into the auth action, so AuthActivity starts
                // with it already supplied.
                startActivityClearTask(
                    AuthActivity::class,
                    action = ScreenActionMapper.authWithCode(effect.otpCode)
                )
            }

            is AuthLogoutEffect -> {
                // The task is cleared on logout, so Back cannot return to screens from before
                // logout.
                startActivityClearTask(AuthActivity::class)
            }

            is ShowErrorEffect -> {

                // The error dialog replaces every fragment currently shown, so it is the only one
                // on screen.
                replaceAllFragments(
                    ErrorDialogFragment.createFragment(
                        errorCode = effect.errorCode,
                        errorMessage = getString(R.string.common_system_error)
                    )
                )
            }

            is OpenMainEffect -> {
                startActivityClearTask(MainActivity::class)
            }

            is OpenMainWithTransactionEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    action = ScreenActionMapper.waitForTransaction()
                )
            }

            is OpenMainWithDataEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    action = ScreenActionMapper.openDataPackages()
                )
            }

            is StartSend -> {
                // MainActivity is started first so that the screen started next opens on top of a
                // new task rooted at MainActivity.
                startActivityClearTask(MainActivity::class)
                startReplacement(SendActivity::class) {
                    // Extra keys are plain strings and must match the keys the receiving activity
                    // reads.
                    putExtra("wallet_data", effect.walletData)
                    putExtra("address", effect.address)
                }
            }

            is OpenMainWithPopupEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    action = ScreenActionMapper.openMainPackages()
                )
            }

            is StartCryptoWalletEvent -> {

                // A blank UUID (empty or only whitespace) opens the crypto wallet list instead of
                // a single wallet card.
                if (effect.cryptoWalletUuid.isBlank()) {

                    startActivityClearTask(
                        MainActivity::class,
                        action = ScreenActionMapper.openCryptoWallets()
                    )
                } else {

                    startActivityClearTask(MainActivity::class)
                    startReplacement(WalletCardActivity::class) {
                        putExtra("wallet_uuid", effect.cryptoWalletUuid)
                        putExtra(
                            "open_deposit_on_appear",
                            effect.openDepositOnAppear
                        )
                    }
                }
            }

            is StartFiatWalletEvent -> {
                startActivityClearTask(MainActivity::class)

                startReplacement(FiatWalletActivity::class) {
                    // This key differs from the "wallet_uuid" key used for crypto wallets, so each
                    // activity looks up its own key.
                    putExtra("fiat_wallet_uu", effect.fiatWalletId)
                    putExtra(
                        "open_deposit_on_appear",
                        effect.openDepositOnAppear
                    )
                }
            }

            is StartTransferConfirmation -> {
                startActivityClearTask(MainActivity::class)
                // Transfer confirmation passes its step callbacks built from the effect instead of
                // intent extras.
                startDeeplinkActivity(
                    SendActivity::class,
                    stepCallbacks = ScreenActionMapper.confirmTransfer(effect)
                )
            }
            is CloseEffect -> finish()

            is OpenMessengerEffect -> {
                startActivityClearTask(MainActivity::class)
                startDeeplinkActivity(MessengerActivity::class)
            }

            is ShowOrangeMessageEffect -> {
                // The dialog is shown over this activity without starting any other screen.
                supportFragmentManager.showColorModeDialog(ColorMode.Orange)
            }

            is OpenPaymentEffect -> {
                startActivityClearTask(MainActivity::class, action = ScreenActionMapper.payment())
            }

            is OpenMainOnlyEffect -> {
                startActivityClearTask(MainActivity::class)
            }

            is OpenMainWithArgumentsEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    action = ScreenActionMapper.withArguments(effect)
                )
            }

            is StartBuyCryptoSuccessEvent -> {
                startActivityClearTask(MainActivity::class)

                startReplacement(BuySuccessActivity::class) {
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartSellCryptoExchangeSuccessEvent -> {
                startActivityClearTask(MainActivity::class)

                startReplacement(SellSuccessActivity::class) {
                    // Both sell-success cases open the same activity; this extra alone tells
                    // exchange from withdrawal.
                    putExtra("type", SuccessType.EXCHANGE)
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartSellCryptoWithdrawalSuccessEvent -> {
                startActivityClearTask(MainActivity::class)

                startReplacement(SellSuccessActivity::class) {
                    putExtra("type", SuccessType.WITHDRAWAL)
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartPaymentVerificationEvent -> {
                startActivityClearTask(MainActivity::class)

                startReplacement(PaymentActivity::class) {
                    putExtra("referenceId", effect.referenceId)
                }
            }

            is OpenResultEffect -> {
                startActivityClearTask(MainActivity::class)
                startReplacement(ResultActivity::class) {
                    putExtra("mode", NotificationResultMode)
                }
            }
        }
    }

    override fun showStep(step: Int) {
        // The step number is forwarded to the view model unchanged.
        sendEvent(DeeplinkSelectionEvent(step))
    }

    override fun onLogout() {
        // Logout is passed to the view model instead of being handled here.
        sendEvent(GeneralEvent.LogoutEvent)
    }

    /**
     * viewModel is lateinit, so it is built and assigned before super.onCreate; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assembled by hand from the activity and application component providers.
        val activityComponent =
            AppComponentHolder.component().activityComponentBuilder().build() as ActivityComponentImpl
        val routerDependency = activityComponent.routerProvider.get()
        val appComponent = activityComponent.appComponent
        val deeplinkViewModel = DeeplinkViewModel(
            routerDependency,
            appComponent.repositoryProvider.get(),
            appComponent.interactorProvider.get()
        )
        deeplinkViewModel.sessionStore = appComponent.sessionStoreProvider.get()
        deeplinkViewModel.settingsStore = appComponent.settingsStoreProvider.get()
        viewModel = deeplinkViewModel
        super.onCreate(savedInstanceState)

        // Set after super.onCreate, so it takes effect from the end of creation onward.
        sessionTimeoutEnabled = false
        val intent = this.intent
        // Only the launching intent is handled here; intents delivered to an existing instance
        // arrive through onNewIntent.
        sendEvent(IntentEvent(intent))
    }

    /**
     * Every new intent goes through the same IntentEvent path as the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without setIntent, getIntent keeps returning the launching intent, so onResume would
        // pass a stale intent to AppsFlyer.
        setIntent(intent)
        sendEvent(IntentEvent(intent))
    }

    override fun onResume() {
        super.onResume()

        val appsFlyerLib = AppsFlyerLib.getInstance()
        // Runs on every resume with the current intent, including after onNewIntent has replaced
        // it.
        appsFlyerLib.performOnDeepLinking(intent, this)
    }
}
