/*
 * Receives incoming links, hands each intent to DeeplinkViewModel and turns the effects it sends
 * back into navigation. onCreate builds the view model from the mediator component and sends the
 * launching intent as an IntentEvent, onNewIntent does the same for links that reach a running
 * instance, and onResume passes the current intent to AppsFlyer. handleState maps each effect to a
 * screen: most effects start MainActivity through startActivityClearTask and, where a deeper
 * screen is needed, start it afterwards with the effect's values as extras. The StepCallbacks
 * methods feed step choices and logout back into the view model as events.
 */
package com.jalronex.application.ui.deeplink

import effects.UiEvent
import android.content.Intent
import android.os.Bundle
import app.fiat.lambda.ScreenActionMapper
import app.auth4.StepCallbacks
import app.loading.ColorMode
import com.appsflyer.AppsFlyerLib
import com.jalronex.application.R
import app.deeplink.ActivityBindingInflaterFunction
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
import app.deeplink.DeeplinkViewModel
import app.deeplink.IntentEvent
import app.deeplink.OpenMainEffect
import app.deeplink.OpenMainOnlyEffect
import app.deeplink.OpenMainWithActionEffect
import app.deeplink.OpenMainWithDataEffect
import app.deeplink.OpenMainWithPopupEffect
import app.deeplink.OpenMainWithTransactionEffect
import app.deeplink.OpenMessengerEffect
import app.deeplink.OpenPaymentEffect
import app.deeplink.OpenResultEffect
import app.deeplink.ShowErrorEffect
import app.deeplink.ShowOrangeMessageEffect
import app.deeplink.StartAuth
import app.deeplink.StartBuyCryptoSuccess
import app.deeplink.StartCryptoWallet
import app.deeplink.StartFiatWallet
import app.deeplink.StartPaymentVerification
import app.deeplink.StartSellCryptoExchangeSuccess
import app.deeplink.StartSellCryptoWithdrawalSuccess
import app.deeplink.StartSend
import app.deeplink.StartTransferConfirmation
import app.component.AppComponentHolder
import errors.ErrorDialogFragment
import app.support.replaceAllFragments
import app.support.showColorModeDialog
import app.support.startActivityClearTask
import app.support.startDeeplinkActivity
import app.support.startActivity
import app.defaults.DeeplinkHolder
import app.defaults.ZendeskMessageDeeplink
import app.di.MediatorComponent
import app.util3.DefaultAppDispatchers
import app.wallet.WalletServiceProvider
import app.viewmodel5.BaseViewModel
import app.events.TransactionFailed
import flow.DeeplinkMode
import app.ui.fragments.NavigationActivity

class DeeplinkActivity : NavigationActivity(ActivityBindingInflaterFunction), StepCallbacks {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeeplinkViewModel

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Called with each effect from the view model; the when has one branch per effect type, and an
     * effect that matches no branch does nothing.
     */
    override fun handleState(effect: UiEvent) {

        when (effect) {

            is StartAuth -> {
                // Opens authentication in AUTH deeplink mode and carries the link's OTP code along
                // as an extra.
                startActivityClearTask(
                    AuthActivity::class,
                ) {
                    putExtra("deeplink_mode", DeeplinkMode.AUTH)
                    putExtra("otp_code", effect.otpCode)
                }
            }

            is AuthLogoutEffect -> {
                // Logout opens authentication with no extras, so it gets neither a deeplink mode
                // nor a code.
                startActivityClearTask(AuthActivity::class)
            }

            is ShowErrorEffect -> {

                // The passcode step (the link's route as its request code) replaces every fragment
                // currently shown, so it is the only one on screen.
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
                // ScreenActionMapper is built with a number and applied to the MainActivity
                // intent, which is the block's receiver; each effect here passes its own number
                // (11, 13, 14, 12, 10), so changing one number affects only that effect.
                startActivityClearTask(
                    MainActivity::class,
                    { ScreenActionMapper(11)(this) }
                )
            }

            is OpenMainWithDataEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    { ScreenActionMapper(13)(this) }
                )
            }

            is StartSend -> {
                // MainActivity is started first and SendActivity after it; every branch that opens
                // a screen beyond main keeps this order.
                startActivityClearTask(MainActivity::class)
                startActivity(SendActivity::class) {
                    putExtra("wallet_data", effect.walletData)
                    putExtra("address", effect.address)
                }
            }

            is OpenMainWithPopupEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    { ScreenActionMapper(14)(this) }
                )
            }

            is StartCryptoWallet -> {

                // isBlank is true for an empty or all-space uuid, and then only main opens, with
                // mapper 10; any other uuid opens the wallet card for that wallet.
                if (effect.cryptoWalletUuid.isBlank()) {

                    startActivityClearTask(
                        MainActivity::class,
                        { ScreenActionMapper(10)(this) }
                    )
                } else {

                    startActivityClearTask(MainActivity::class)
                    startActivity(WalletCardActivity::class) {
                        putExtra("wallet_uuid", effect.cryptoWalletUuid)
                        putExtra(
                            "open_deposit_on_appear",
                            effect.openDepositOnAppear
                        )
                    }
                }
            }

            is StartFiatWallet -> {
                startActivityClearTask(MainActivity::class)

                startActivity(FiatWalletActivity::class) {
                    // The key is fiat_wallet_uu exactly, unlike the wallet_uuid key used
                    // elsewhere; FiatWalletActivity must read the same spelling.
                    putExtra("fiat_wallet_uu", effect.fiatWalletId)
                    putExtra(
                        "open_deposit_on_appear",
                        effect.openDepositOnAppear
                    )
                }
            }

            is StartTransferConfirmation -> {
                startActivityClearTask(MainActivity::class)
                // Unlike most branches, the second screen is opened through startDeeplinkActivity,
                // and its extras block is passed as a lambda argument.
                startDeeplinkActivity(
                    SendActivity::class,
                    {
                        // The step values go as extras (skipPasscode always); the receiver reads these names.
                        putExtra("code", effect.code)
                        putExtra("otpUuid", effect.otpUuid)
                        putExtra("walletUuid", effect.walletUuid)
                        putExtra("transactionUuid", effect.transactionUuid)
                        putExtra("skipPasscode", true)
                    }
                )
            }
            is CloseEffect -> finish()

            is OpenMessengerEffect -> {
                startActivityClearTask(MainActivity::class)
                // The messenger is also opened through startDeeplinkActivity, but without extras.
                startDeeplinkActivity(MessengerActivity::class)
            }

            is ShowOrangeMessageEffect -> {
                // Shows the orange color-mode dialog on this activity's fragment manager; no
                // activity is started and this one stays open.
                showColorModeDialog(supportFragmentManager, ColorMode.Orange)
            }

            is OpenPaymentEffect -> {
                startActivityClearTask(MainActivity::class, { ScreenActionMapper(12)(this) })
            }

            is OpenMainOnlyEffect -> {
                // Makes the same call as OpenMainEffect, so both effects lead to the same screen.
                startActivityClearTask(MainActivity::class)
            }

            is OpenMainWithActionEffect -> {
                startActivityClearTask(
                    MainActivity::class,
                    {
                        // MainActivity receives a navigation value naming the challenges section
                        // plus the challenge id, instead of a ScreenActionMapper.
                        putExtra("navigation", "navigation_challenges")
                        putExtra("challenge_uuid", effect.challengeUuid)
                    }
                )
            }

            is StartBuyCryptoSuccess -> {
                startActivityClearTask(MainActivity::class)

                startActivity(BuySuccessActivity::class) {
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartSellCryptoExchangeSuccess -> {
                startActivityClearTask(MainActivity::class)

                startActivity(SellSuccessActivity::class) {
                    // Both sell branches pass the same wallet and transaction extras, so
                    // SellSuccessActivity can tell them apart only by the type, Exchange or
                    // Withdrawal.
                    putExtra("type", SellSuccessActivity.TransactionType.Exchange)
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartSellCryptoWithdrawalSuccess -> {
                startActivityClearTask(MainActivity::class)

                startActivity(SellSuccessActivity::class) {
                    putExtra("type", SellSuccessActivity.TransactionType.Withdrawal)
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartPaymentVerification -> {
                startActivityClearTask(MainActivity::class)

                startActivity(PaymentActivity::class) {
                    // Payment verification receives only the reference id.
                    putExtra("referenceId", effect.referenceId)
                }
            }

            is OpenResultEffect -> {
                startActivityClearTask(MainActivity::class)
                startActivity(ResultActivity::class) {
                    // The result screen receives TransactionFailed as its mode and no transaction
                    // data.
                    putExtra("mode", TransactionFailed)
                }
            }
        }
    }

    /**
     * StepCallbacks hook that sends the chosen step number to the view model as a
     * DeeplinkSelectionEvent.
     */
    override fun showStep(step: Int) {
        sendEvent(DeeplinkSelectionEvent(step))
    }

    /**
     * StepCallbacks dismissal sends the general logout event instead of closing the screen
     * directly.
     */
    override fun dismiss2() {
        sendEvent(GeneralEvent.LogoutEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assembled by hand from the mediator graph: its wallet finder
        // (ObjectFactory 14) is the interactor.
        val mediatorComponent =
            AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent
        // Both casts are checked only at run time: a component that is not a MediatorComponent, or
        // a repository that is not a WalletServiceProvider, throws ClassCastException here.
        val deeplinkViewModel = DeeplinkViewModel(
            mediatorComponent.historyRepository.get() as WalletServiceProvider,
            DefaultAppDispatchers(),
            // The links the app opens itself: the support chat's message link opens the messenger.
            DeeplinkHolder(setOf(ZendeskMessageDeeplink))
        )
        // Set before super.onCreate, because getViewModel reads this lateinit field.
        viewModel = deeplinkViewModel
        super.onCreate(savedInstanceState)

        // Session timeout is turned off for this activity once the base setup has run.
        sessionTimeoutEnabled = false
        val intent = this.intent
        // The launching intent goes to the view model once here; later links arrive through
        // onNewIntent.
        sendEvent(IntentEvent(intent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent replaces the activity's intent, so onResume, which Android calls after
        // onNewIntent, hands AppsFlyer the new link rather than the one the activity was created
        // with.
        setIntent(intent)
        sendEvent(IntentEvent(intent))
    }

    override fun onResume() {
        super.onResume()

        val appsFlyerLib = AppsFlyerLib.getInstance()
        // Runs on every resume, so AppsFlyer receives the current intent each time the activity
        // returns to the foreground, not only when it is created.
        appsFlyerLib.performOnDeepLinking(intent, this)
    }
}
