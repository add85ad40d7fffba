/*
 * Hosts the buy, sell, swap, buy-amount, sell-amount and deposit-review forms in one activity.
 * onCreate reads the launch intent's "mode" extra, picks one form, sets up the title bar for it,
 * and shows that form's fragment while hiding any other restored one. Effects from
 * ExchangeViewModel arrive in handleState, which opens the provider list, the payment web page, a
 * result screen, the consents screen or the VPN check, or closes the activity. The hosted
 * fragments call back through the listener and host methods. onActivityResult turns each child
 * screen's answer into the next screen or into an event sent back to the view model. exchangeData
 * is set when an exchange opens, and showCurrencyResult reads it later.
 */
package com.jalronex.application.ui.main.exchange

import effects.UiEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import app.ui.fragments.NavigationActivity
import app.buy.ui.BuyAmountFragment
import exchange2.BuySellFragment
import buysell.BuySellListener
import com.jalronex.application.entities.NavigateBackAction
import com.jalronex.application.entities.OperationsResultMode
import app.events.ResultMode
import app.events.Success
import app.events.TradeUnavailable
import com.jalronex.application.R
import com.jalronex.application.entities.ToolbarNavigationAction
import app.events.VpnCheck as VpnCheckResultMode
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.exchange.provider.ExchangeProviderActivity
import com.jalronex.application.ui.main.exchange.webview.ExchangeWebViewActivity
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import com.jalronex.application.databinding.ActivityExchangeBinding
import app.buy.DepositFragment
import app.buy.DepositListener
import exchange.CloseExchangeEffect
import app.exchange3.ExchangeEffect
import exchange.ExchangeTypeResultEffect
import exchange.ExchangeViewModel
import exchange.MerchantTransactionEvent
import exchange.OpenConsentsEffect
import exchange.OpenExchangeEffect
import exchange.OperationsFailedEffect
import exchange.OperationsResultEffect
import exchange.ResultModeEvent
import exchange.ShowCurrencyResultEffect
import exchange.VpnCheckEffect
import exchange.VpnCheckPassedEvent
import app.support.addBackCallback
import app.support.startActivity
import app.support.startActivityForResult
import host.ExchangeHost
import keyboard.KeyboardVisibilityObserver
import app.payment2.PaymentMethod as PaymentMethod2
import recurring.RecurringBuyFrequency
import app.support2.ScreenUtils
import app.sell.state.SellCryptoFragment
import app.exchange3.SwapFragment
import app.support2.BundleUtils
import app.viewmodel5.BaseViewModel
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.jalronex.application.view.toolbar.AppToolbar
import app.exchange8.ExchangeProcessEvent
import com.jalronex.domain.enums.swap.Direction

/**
 * Passing ActivityExchangeBinding::inflate to NavigationActivity makes the binding an
 * ActivityExchangeBinding, which the private toolbar and titleText extensions at the end of the
 * file rely on when they cast it.
 */
class ExchangeActivity : NavigationActivity(
    ActivityExchangeBinding::inflate
), BuySellListener, DepositListener, ExchangeHost {

    /**
     * Taken from the launch intent's "wallet_uuid" extra in onCreate, with an empty string when
     * the extra is absent. It is handed to the deposit-review fragment and checked before a
     * closing result is returned.
     */
    lateinit var walletUuid : String
    /**
     * The viewModels delegate creates this view model lazily with ExchangeViewModel.Factory and
     * keeps it across configuration changes. getViewModel hands it to the base activity.
     */
    private val exchangeViewModel: ExchangeViewModel by viewModels { ExchangeViewModel.Factory }
    /**
     * Set in onCreate from the required "mode" extra before anything reads it. CloseExchangeEffect
     * and the back-press setup compare against the raw value, not the mapped navigation form.
     */
    lateinit var mode: ExchangeType

    /**
     * Each branch returns once it has acted. Child screens are opened for a result under fixed
     * request codes: 2 for the provider list, 3 for the payment web page, 4 for every result
     * screen and 1001 for the VPN check. onActivityResult dispatches on these same codes, so a
     * change must be made in both places.
     */
    override fun handleState(effect: UiEvent) {
        when (effect) {
            is OpenExchangeEffect -> {
                // Stored before branching so that showCurrencyResult can later read the result
                // currency, whether it is called right here for a swap without a page or after a
                // web-view or provider result.
                this.exchangeData = effect.data
                // Buy/sell quotes always go to the provider list. A swap goes to its web page only
                // when it carries a non-blank url.
                when (val exchangeData = effect.data) {
                    is ExchangeData.BuySell -> {
                        val intent = Intent(this@ExchangeActivity, ExchangeProviderActivity::class.java)
                        intent.putExtra("data", exchangeData)
                        // The provider list answers on request code 2: result 1 opens the returned
                        // payment page, 2 shows the operations result and 3 shows the
                        // trade-unavailable screen for the returned exchange type.
                        startActivityForResult(intent, 2)
                        // Passing zero for both animations makes the new screen appear without a
                        // transition; the other child launches in this class do the same.
                        overridePendingTransition(0, 0)
                    }

                    is ExchangeData.Swap -> {
                        // Both a null and a whitespace-only url skip the web page. For example, a
                        // swap with url "  " goes straight to the currency result screen.
                        if (!exchangeData.url.isNullOrBlank()) {
                            val intent = Intent(this@ExchangeActivity, ExchangeWebViewActivity::class.java)
                            intent.putExtra("url", exchangeData.url)
                            intent.putExtra("exchangeQuoteData", exchangeData.quoteData)
                            startActivityForResult(intent, 3)
                            overridePendingTransition(0, 0)
                        } else {
                            // This runs after exchangeData was set above, so the result screen can
                            // use the swap's result currency. It shows nothing if that currency is
                            // null.
                            this.showCurrencyResult()
                        }
                    }
                }
                return
            }

            is OperationsResultEffect -> {
                this.showOperationsResult()
                return
            }

            is OperationsFailedEffect -> {
                this.showOperationsResult()
                return
            }

            is ExchangeTypeResultEffect -> {
                // Opens the result screen in trade-unavailable mode for the given type; see
                // showResultForType.
                this.showResultForType(effect.exchangeType)
                return
            }

            is ShowCurrencyResultEffect -> {
                this.showCurrencyResult()
                return
            }

            is OpenConsentsEffect -> {
                // The consents screen is started without a request code, so its outcome never
                // reaches onActivityResult.
                this.startActivity(ConsentsActivity::class, null)
                return
            }

            is CloseExchangeEffect -> {
                // The activity finishes in every case. A wallet result is returned only when the
                // effect carries a uuid, the launch intent supplied a non-empty wallet_uuid and
                // the raw mode is EXCHANGE. In all other cases the caller gets the default result
                // with no data.
                val walletUuid = effect.walletUuid
                if (walletUuid != null) {
                    if (this.walletUuid.isNotEmpty() && mode == ExchangeType.EXCHANGE) {
                        val intent = Intent().apply {
                            putExtra("wallet_uuid", walletUuid)
                        }
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                finish()
                return
            }

            is VpnCheckEffect -> {
                // The result screen runs in VPN-check mode for the OPERATIONS scenario. Only a
                // RESULT_OK answer on request code 1001 sends VpnCheckPassedEvent back to the view
                // model.
                val intent = Intent(this@ExchangeActivity, ResultActivity::class.java)
                intent.putExtra("mode", VpnCheckResultMode(
                        VpnCheckScenario.OPERATIONS
                    )
                )
                startActivityForResult(intent, 1001)
                overridePendingTransition(0, 0)
                return
            }

            // The remaining effects are handled by the hosted fragments.
            else -> {}
        }
    }

    /**
     * Null until the first OpenExchangeEffect, which openExchangeProviders also produces. Until
     * then showCurrencyResult does nothing.
     */
    var exchangeData: ExchangeData? = null

    /**
     * Starts as NavigateBackAction. The swap fragment replaces it through onTitleChanged, and
     * onCreate applies it to the toolbar for the exchange form.
     */
    var toolbarConfig: ToolbarNavigationAction = NavigateBackAction

    /**
     * The launch intent must carry "mode" as an ExchangeType; without it the cast below throws.
     * The other extras are optional, except where a form's branch asserts them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        this.mode = intent.getSerializableExtra("mode") as ExchangeType
        val currencyData = intent.getSerializableExtra("crypto_currency_data") as? Currency.Crypto
        val currThat = intent.getSerializableExtra("currency_from") as? Currency
        val flowType = intent.getSerializableExtra("flow_type") as? UserAcquisitionFlow.Type
        val flowId = intent.getStringExtra("flow_id")
        val cryptoTypeData = intent.getSerializableExtra("currency_to") as? Currency
        val code = intent.getStringExtra("currency_code")
        // An absent uuid becomes an empty string, so later checks need only isNotEmpty and never a
        // null check.
        this.walletUuid = intent.getStringExtra("wallet_uuid") ?: ""
        // Defaults to 0.0 when absent. Only the deposit-review form receives it.
        val amount = intent.getDoubleExtra("intent_amount", 0.0)
        // The only mode besides SELL_CRYPTO whose back press simply finishes the activity; see the
        // end of onCreate.
        val buyType = ExchangeType.BUY_CRYPTO
        // Every mode other than the five listed is handled as EXCHANGE. For example, a launch
        // with SWAP still gets the exchange title, the swap fragment and the keyboard divider
        // behaviour. BUY and SELL get the buy/sell form, whose quotes open the providers' list.
        val navigationArg = when (mode) {
            ExchangeType.BUY, ExchangeType.SELL -> mode
            ExchangeType.BUY_CRYPTO_REVIEW -> ExchangeType.BUY_CRYPTO_REVIEW
            ExchangeType.BUY_CRYPTO -> ExchangeType.BUY_CRYPTO
            ExchangeType.SELL_CRYPTO -> ExchangeType.SELL_CRYPTO
            else -> ExchangeType.EXCHANGE
        }

        val appCompatTextView = binding.titleText
        val appToolbar = binding.toolbar

        // Resource ids are passed as raw integers. BUY, SELL and EXCHANGE show the title text, the
        // toolbar and its divider, while the three crypto forms hide all of them. Only EXCHANGE
        // uses toolbarConfig; BUY and SELL always show NavigateBackAction.
        when (navigationArg) {
            ExchangeType.BUY -> {
                appCompatTextView.setVisibility(View.VISIBLE)
                appToolbar.setVisibility(View.VISIBLE)
                appToolbar.setDividerVisibility(true)
                appCompatTextView.setText(2131886469)
                ScreenUtils.setToolbarTitle(appToolbar, NavigateBackAction)
            }

            ExchangeType.SELL -> {
                appCompatTextView.setVisibility(View.VISIBLE)
                appToolbar.setVisibility(View.VISIBLE)
                appToolbar.setDividerVisibility(true)
                appCompatTextView.setText(2131887797)
                ScreenUtils.setToolbarTitle(appToolbar, NavigateBackAction)
            }

            // SWAP never reaches this branch at runtime, because the mapping above turns it into
            // EXCHANGE.
            ExchangeType.SWAP, ExchangeType.EXCHANGE -> {
                appCompatTextView.setVisibility(View.VISIBLE)
                appToolbar.setVisibility(View.VISIBLE)
                appToolbar.setDividerVisibility(true)
                appCompatTextView.setText(2131888095)
                ScreenUtils.setToolbarTitle(appToolbar, this.toolbarConfig)
            }

            ExchangeType.BUY_CRYPTO -> {
                appCompatTextView.setVisibility(View.GONE)
                appToolbar.setVisibility(View.GONE)
                appToolbar.setDividerVisibility(false)
            }

            ExchangeType.SELL_CRYPTO -> {
                appCompatTextView.setText("")
                appCompatTextView.setVisibility(View.GONE)
                appToolbar.setVisibility(View.GONE)
                appToolbar.setDividerVisibility(false)
            }

            ExchangeType.BUY_CRYPTO_REVIEW -> {
                appCompatTextView.setVisibility(View.GONE)
                appToolbar.setDividerVisibility(false)
                appToolbar.setVisibility(View.GONE)
            }
        }

        // When the activity is recreated, the fragment manager has already restored earlier
        // fragments under these tags. Looking them up first lets each branch show an existing form
        // instead of adding a duplicate into container 2131362053.
        val fragmentManager: FragmentManager = supportFragmentManager
        val findFragmentByTag = fragmentManager.findFragmentByTag("BuyFragment")
        val findFragmentByTag2 = fragmentManager.findFragmentByTag("SellFragment")
        val findFragmentByTag3 = fragmentManager.findFragmentByTag("SwapFragment")
        val findFragmentByTag4 = fragmentManager.findFragmentByTag("BuyCryptoFragment")
        val findFragmentByTag5 = fragmentManager.findFragmentByTag("SellCryptoFragment")
        val findFragmentByTag6 = fragmentManager.findFragmentByTag("ReviewBuyFragment")
        // All show, add and hide calls for one launch go into this single transaction, so the
        // chosen form appears and the others disappear together on commit.
        val fragmentTransaction = fragmentManager.beginTransaction()

        when (navigationArg) {
            ExchangeType.BUY -> {
                // BUY and SELL use the same BuySellFragment class and tell it apart by the "mode"
                // argument and by the tag. A restored BuyFragment keeps its original arguments.
                if (findFragmentByTag != null) {
                    fragmentTransaction.show(findFragmentByTag)
                } else {
                    val buyFragment = BuySellFragment()
                    buyFragment.setArguments(BundleUtils.toBundle(
                        Pair("crypto_currency_data", currencyData),
                        Pair("mode", navigationArg)
                    ))
                    fragmentTransaction.add(2131362053, buyFragment, "BuyFragment")
                }
                if (findFragmentByTag2 != null) {
                    fragmentTransaction.hide(findFragmentByTag2)
                }
                if (findFragmentByTag3 != null) {
                    fragmentTransaction.hide(findFragmentByTag3)
                }
                if (findFragmentByTag4 != null) {
                    fragmentTransaction.hide(findFragmentByTag4)
                }
                if (findFragmentByTag6 != null) {
                    fragmentTransaction.hide(findFragmentByTag6)
                }
                if (findFragmentByTag5 != null) {
                    fragmentTransaction.hide(findFragmentByTag5)
                }
            }

            ExchangeType.SELL -> {
                if (findFragmentByTag2 != null) {
                    fragmentTransaction.show(findFragmentByTag2)
                } else {
                    val sellFragment = BuySellFragment()
                    sellFragment.setArguments(BundleUtils.toBundle(
                        Pair("crypto_currency_data", currencyData),
                        Pair("mode", navigationArg)
                    ))
                    fragmentTransaction.add(2131362053, sellFragment, "SellFragment")
                }
                if (findFragmentByTag != null) {
                    fragmentTransaction.hide(findFragmentByTag)
                }
                if (findFragmentByTag3 != null) {
                    fragmentTransaction.hide(findFragmentByTag3)
                }
                if (findFragmentByTag4 != null) {
                    fragmentTransaction.hide(findFragmentByTag4)
                }
                if (findFragmentByTag6 != null) {
                    fragmentTransaction.hide(findFragmentByTag6)
                }
                if (findFragmentByTag5 != null) {
                    fragmentTransaction.hide(findFragmentByTag5)
                }
            }

            ExchangeType.SWAP, ExchangeType.EXCHANGE -> {
                if (findFragmentByTag3 != null) {
                    fragmentTransaction.show(findFragmentByTag3)
                } else {
                    // The code from crypto_currency_data wins. The plain "currency_code" extra is
                    // used only when no crypto currency was passed, and both may be null.
                    val currencyCode = currencyData?.code ?: code
                    val swapFragment = SwapFragment()
                    swapFragment.setArguments(BundleUtils.toBundle(
                        Pair("currency_code", currencyCode)
                    ))
                    fragmentTransaction.add(2131362053, swapFragment, "SwapFragment")
                }
                if (findFragmentByTag != null) {
                    fragmentTransaction.hide(findFragmentByTag)
                }
                if (findFragmentByTag2 != null) {
                    fragmentTransaction.hide(findFragmentByTag2)
                }
                if (findFragmentByTag4 != null) {
                    fragmentTransaction.hide(findFragmentByTag4)
                }
                if (findFragmentByTag6 != null) {
                    fragmentTransaction.hide(findFragmentByTag6)
                }
                if (findFragmentByTag5 != null) {
                    fragmentTransaction.hide(findFragmentByTag5)
                }
            }

            ExchangeType.BUY_CRYPTO -> {
                if (findFragmentByTag4 != null) {
                    fragmentTransaction.show(findFragmentByTag4)
                } else {
                    // Building a new buy-amount form requires both currency_from and currency_to;
                    // a missing one throws here. A restored form skips these checks.
                    currThat!!
                    cryptoTypeData!!
                    // The recurring frequency is optional and passes through as null when absent.
                    val zenriRexFrequency = intent.getSerializableExtra("RECURRING_BUY_FREQUENCY") as? RecurringBuyFrequency
                    val buyAmountFragment = BuyAmountFragment()
                    buyAmountFragment.setArguments(BundleUtils.toBundle(
                        Pair("CURRENCY_FROM", currThat),
                        Pair("CURRENCY_TO", cryptoTypeData),
                        Pair("FLOW_TYPE", flowType),
                        Pair("FLOW_ID", flowId),
                        Pair("RECURRING_BUY_FREQUENCY", zenriRexFrequency)
                    ))
                    fragmentTransaction.add(2131362053, buyAmountFragment, "BuyCryptoFragment")
                }
                if (findFragmentByTag != null) {
                    fragmentTransaction.hide(findFragmentByTag)
                }
                if (findFragmentByTag2 != null) {
                    fragmentTransaction.hide(findFragmentByTag2)
                }
                if (findFragmentByTag3 != null) {
                    fragmentTransaction.hide(findFragmentByTag3)
                }
                if (findFragmentByTag6 != null) {
                    fragmentTransaction.hide(findFragmentByTag6)
                }
                if (findFragmentByTag5 != null) {
                    fragmentTransaction.hide(findFragmentByTag5)
                }
            }

            // Mirrors the buy-amount branch with SellCryptoFragment. It needs the same two
            // currencies but passes no flow or frequency arguments.
            ExchangeType.SELL_CRYPTO -> {
                if (findFragmentByTag5 != null) {
                    fragmentTransaction.show(findFragmentByTag5)
                } else {
                    currThat!!
                    cryptoTypeData!!
                    val sellCryptoFragment = SellCryptoFragment()
                    sellCryptoFragment.setArguments(BundleUtils.toBundle(
                        Pair("CURRENCY_FROM", currThat),
                        Pair("CURRENCY_TO", cryptoTypeData)
                    ))
                    fragmentTransaction.add(2131362053, sellCryptoFragment, "SellCryptoFragment")
                }
                if (findFragmentByTag != null) {
                    fragmentTransaction.hide(findFragmentByTag)
                }
                if (findFragmentByTag2 != null) {
                    fragmentTransaction.hide(findFragmentByTag2)
                }
                if (findFragmentByTag3 != null) {
                    fragmentTransaction.hide(findFragmentByTag3)
                }
                if (findFragmentByTag6 != null) {
                    fragmentTransaction.hide(findFragmentByTag6)
                }
                if (findFragmentByTag4 != null) {
                    fragmentTransaction.hide(findFragmentByTag4)
                }
            }

            // The deposit-review form gathers the amount, currencies, fee, payment option, session
            // data and recurring settings from the launch intent into the fragment's arguments.
            ExchangeType.BUY_CRYPTO_REVIEW -> {
                if (findFragmentByTag6 != null) {
                    fragmentTransaction.show(findFragmentByTag6)
                } else {
                    // A fee absent from the intent arrives as -1.0.
                    val fEE = intent.getDoubleExtra("fee", -1.0)
                    // This review requires currency_from to be a Currency.Fiat; any other type, or
                    // a missing value, throws here.
                    val currFrom = currThat as Currency.Fiat
                    cryptoTypeData!!

                    val serializableExtra3 = intent.getSerializableExtra("payment_option_id")
                    val serializableExtra2 = intent.getSerializableExtra("pay_session_data") as? PaySessionData
                    val serializableExtra = intent.getSerializableExtra("RECURRING_BUY_FREQUENCY") as? RecurringBuyFrequency
                    val serializableExtra4 = intent.getSerializableExtra("recurring_buy_setup") as? ZenriRex.Setup
                    // The "payment_option_id" extra is passed on only if it is a PaymentMethod2;
                    // any other type becomes null.
                    val cardPaymentSessionId = serializableExtra3 as? PaymentMethod2
                    val paymentOptionName = intent.getStringExtra("payment_option_name")

                    val depositFragment = DepositFragment()
                    depositFragment.setArguments(BundleUtils.toBundle(
                        Pair("intent_amount", amount),
                        Pair("currency_from", currFrom),
                        Pair("currency_to", cryptoTypeData),
                        Pair("fee", fEE),
                        Pair("payment_option", paymentOptionName),
                        Pair("paymenrfcfxs", cardPaymentSessionId),
                        Pair("card_payment_SSSS_!@#$", serializableExtra2),
                        Pair("recurring_buy_frequency", serializableExtra),
                        Pair("recurring_buy_setup", serializableExtra4),
                        Pair("wallet_uuid", walletUuid)
                    ))
                    fragmentTransaction.add(2131362053, depositFragment, "ReviewBuyFragment")
                }
                if (findFragmentByTag != null) {
                    fragmentTransaction.hide(findFragmentByTag)
                }
                if (findFragmentByTag2 != null) {
                    fragmentTransaction.hide(findFragmentByTag2)
                }
                if (findFragmentByTag3 != null) {
                    fragmentTransaction.hide(findFragmentByTag3)
                }
                if (findFragmentByTag4 != null) {
                    fragmentTransaction.hide(findFragmentByTag4)
                }
                if (findFragmentByTag5 != null) {
                    fragmentTransaction.hide(findFragmentByTag5)
                }
            }
        }

        // commit() schedules the transaction asynchronously, so the fragments are not attached yet
        // when the lines below run.
        fragmentTransaction.commit()
        val rootView = findViewById<View>(android.R.id.content).rootView
        val keyboardObserver = KeyboardVisibilityObserver(rootView)
        // Only the exchange form reacts to the keyboard: its toolbar divider hides while the
        // keyboard is shown and returns when it is hidden. For every other form the listener does
        // nothing.
        val onKeyboardVisibilityChanged: (Boolean) -> Unit = { isVisible: Boolean ->
            if (navigationArg == ExchangeType.EXCHANGE) {
                binding.toolbar.setDividerVisibility(!isVisible)
            }
        }
        // If the observer's listeners holder is null, the safe calls skip registration and the
        // divider never reacts.
        keyboardObserver.listeners?.onShown = { onKeyboardVisibilityChanged(true) }
        keyboardObserver.listeners?.onHidden = { onKeyboardVisibilityChanged(false) }
        // BUY_CRYPTO and SELL_CRYPTO compare against the raw mode. For these, back closes the
        // whole activity through a dispatcher callback rather than the default handling.
        if (this.mode == buyType || this.mode == ExchangeType.SELL_CRYPTO) {
            this.getOnBackPressedDispatcher().addBackCallback(this) {
                finish()
            }
        }
    }

    /**
     * The trade-unavailable screen answers on request code 4, so its returned mode flows back as a
     * ResultModeEvent.
     */
    override fun showResultForType(exchangeType: ExchangeType) {
        startActivityForResult(
            4,
            ResultActivity::class
        ) {
            putExtra("exchange_type", exchangeType)
            putExtra("mode", TradeUnavailable)
        }
    }

    /**
     * Mirrors the swap branch of handleState. A null or blank url shows the currency result
     * instead of the page, and the page answers on request code 3.
     */
    override fun openWebView(url: String?, data: ExchangeQuoteData?) {
        if (url.isNullOrBlank()) {
            showCurrencyResult()
            return
        }
        val intent = Intent(this, ExchangeWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("exchangeQuoteData", data)
        startActivityForResult(intent, 3)
        overridePendingTransition(0, 0)
    }

    /**
     * Used for both completed and failed operations, and for provider or web-page results 2 and 3.
     * The screen answers on request code 4.
     */
    override fun showOperationsResult() {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("mode", OperationsResultMode)
        startActivityForResult(intent, 4)
        overridePendingTransition(0, 0)
    }

    /**
     * Shows nothing unless an exchange was opened earlier and its data yields a result currency.
     * The success screen gets that currency with the generic succeeded title and text.
     */
    fun showCurrencyResult() {
        exchangeData?.getResultCurrency()?.let { currency ->
            startActivityForResult(4, ResultActivity::class) {
                putExtra("currency", currency)
                putExtra("mode", Success(currency, getString(R.string.result_operation_succeeded_title), getString(R.string.result_operation_succeeded_text)))
            }
        }
    }

    /** The buy/sell form's quotes: the provider choice (or the swap's payment page) opens for them. */
    override fun openExchangeProviders(exchangeData: ExchangeData) {
        handleState(OpenExchangeEffect(exchangeData))
    }

    /** The swap screen's confirmed quote: the host's view model exchanges it. */
    override fun openExchangeConfirmation(quoteData: ExchangeQuoteData, currency: Currency) {
        // The quote and currency go to the view model as an event. Its effects then come back
        // through handleState.
        sendEvent(ExchangeProcessEvent(quoteData, currency))
    }

    /** The swap screen hands the pair over to [exchangeType]: this screen opens again in that mode. */
    override fun switchExchangeType(exchangeType: ExchangeType) {
        // The copy keeps all the original extras, such as wallet_uuid and the currencies. Only
        // "mode" changes, and finishing this instance leaves the new one in its place on the back
        // stack.
        startActivity(Intent(intent).putExtra("mode", exchangeType))
        overridePendingTransition(0, 0)
        finish()
    }

    /** The swap screen's title (refreshing, the countdown, or the plain title) goes to the toolbar. */
    override fun onTitleChanged(title: ToolbarNavigationAction) {
        // Stored as well as shown, so toolbarConfig always holds the swap screen's latest title.
        toolbarConfig = title
        ScreenUtils.setToolbarTitle(binding.toolbar, title)
    }

    /** The swap screen's direction (buying or selling its first currency). */
    var direction: Direction? = null

    /**
     * Only the latest direction is kept. Nothing in this class reads it back.
     */
    override fun onDirectionChanged(direction: Direction) {
        this.direction = direction
    }

    override fun getViewModel(): BaseViewModel = exchangeViewModel

    /**
     * The request code selects the child screen. Within codes 2 and 3, result codes with no branch
     * leave the screen as it is; any request code other than 2, 3, 4 and 1001 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            when (resultCode) {
                // For the provider list, result 1 passes the returned url and quote to
                // openWebView. A blank url there falls back to the currency result.
                1 -> openWebView(data?.getStringExtra("url"), data?.let { it.getSerializableExtra("quote_data") as ExchangeQuoteData })
                2 -> showOperationsResult()
                // Without data the exchange type cannot be read, so the branch returns without
                // opening a screen.
                3 -> {
                    val serializableExtra = data?.getSerializableExtra("exchange_type")
                    if (data != null) {
                        showResultForType(serializableExtra as ExchangeType)
                        return
                    } else {
                        return
                    }
                }
            }
        } else if (requestCode == 3) {
            // These codes come from the payment web page: 2 means the currency result, 3 the
            // operations result, and 4 a merchant transaction for the view model to continue.
            when (resultCode) {
                2 -> showCurrencyResult()
                3 -> showOperationsResult()
                4 -> {
                    // The root view is hidden so the form stays out of sight while the view model
                    // handles the merchant transaction. A missing id is sent as an empty string.
                    binding.root.setVisibility(View.GONE)
                    val stringExtra = data?.getStringExtra("merchantTransactionId")
                    val event = MerchantTransactionEvent(stringExtra ?: "")
                    sendEvent(event)
                }
            }
        } else if (requestCode != 4) {
            // The VPN check's answer matters only on RESULT_OK; any other outcome sends nothing.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                sendEvent(VpnCheckPassedEvent)
            }
        } else {
            // Every screen opened under request code 4 is expected to return its mode. Returning
            // with no data, for example through a plain back press, throws and stops the activity.
            if (data == null) {
                throw IllegalStateException("No result mode")
            }
            // The returned mode goes to the view model unchanged, and the cast throws if the extra
            // is not a ResultMode.
            sendEvent(ResultModeEvent(data.getSerializableExtra("mode") as ResultMode))
        }
    }

    companion object {
        /** The int extras' default when an intent lacks them (read as ExchangeActivity.DEFAULT_VALUE). */
        const val DEFAULT_VALUE = 0
    }
}

// NavigationActivity holds its binding as a plain ViewBinding; these read this screen's views.
private val ViewBinding.toolbar: AppToolbar
    get() = (this as ActivityExchangeBinding).toolbar

/**
 * Like toolbar above, this cast holds only because the constructor inflates
 * ActivityExchangeBinding; any other binding would throw a ClassCastException on first access.
 */
private val ViewBinding.titleText: AppCompatTextView
    get() = (this as ActivityExchangeBinding).titleText
