/*
 * Renders the dashboard in Compose from the view model's state flow, and turns each FlowEvent the
 * view model emits into navigation. Most effects start an activity with no transition animation;
 * exchange buy and sell go through an activity-result launcher, pickers and info panels open as
 * bottom sheets in the child fragment manager, and several taps go back to the host through
 * OnActionListener.openExchange. Sheet callbacks and lifecycle changes flow back the other way as
 * events passed to sendEvent. onAttach must assign the listener before any effect that uses it
 * arrives. The video player lives only from a PreloadKyc effect until the next onPause.
 */
package app.kyc2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer

import coil3.SingletonImageLoader
import coil3.request.ImageRequest

import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.buycrypto.getverified.GetVerifiedActivity
import com.jalronex.application.ui.main.dashboard.invest.sparechange.SpareChangeActivity
import com.jalronex.application.ui.main.deposit.DepositActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.exchange.trading.TradingActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import com.jalronex.application.ui.main.video.VideoActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.enums.exchange.ExchangeType

import callbacks.ResultCallback
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.buycrypto3.CryptoSelectionListener
import app.zaldavex.ZaldaVexBottomSheet
import app.zaldavex.ZaldaVexListener
import app.component.AppComponentHolder
import app.crypto.InitScenario
import app.support.startActivityFor as openActivity
import extensions.openActivityForResult
import extensions.pushFragment
import app.support.putSerializableList as putList
import dialogs.showDialog as show
import factories.ViewModelFactoryProducer
import app.ui.shell.CryptoScenario as GetVerifiedScenario
import app.iban.infosheet.BottomSheetInfoContent
import accountcreation.lambda.BoundLambda
import app.ui.navigation2.StateFragment
import lj.DepositDialogListener
import lj.NoBalanceAvailableBottomSheet
import app.zenrirex.ZenriRexFragment
import app.events.ResultModeSuccess as ResultModeOk
import app.events.ResultModeWarning as ResultModeOther
import app.analytics.ScreenInfo
import app.settings2.SettingsNavigator
import app.settings2.Profile
import coil3.request.crossfade
import app.ui.exchange.SortingBottomSheet
import app.ui.exchange.SortingListener
import app.viewmodel5.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DashboardFragment : StateFragment<DashboardState, FlowEvent>(), CryptoSelectionListener, ZaldaVexListener, DepositDialogListener, SortingListener, ScreenState, DashboardEventListener {
    /**
     * Assigned in onAttach, preferring the parent fragment over the activity; a branch that reads
     * it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnActionListener
    /**
     * Null until a PreloadKyc effect builds one; onPause releases it and sets it back to null, so
     * a PreloadKyc after resume builds a fresh player.
     */
    private var player: ExoPlayer? = null

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment, so it outlives configuration changes.
     */
    private val viewModel: DashboardViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(17, this))
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.MAIN_HOME

    override val eventViewModel: BaseViewModel
        get() = viewModel

    /**
     * Registered in a property initializer, so it is in place before the fragment starts, which
     * the result API requires; buy and sell exchange launches use it instead of startActivity.
     */
    private val intentLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), ResultCallback(28, this))

    /**
     * A shared flow with no replay, so a value emitted while render is not collecting is dropped
     * rather than queued.
     */
    private val scrollToTopEvents = MutableSharedFlow<Unit>()

    /**
     * Several branches call this method again with another effect so that two effects open the
     * same screen with the same extras.
     */
    override fun handleScreenAction(effect: FlowEvent) {
        when (effect) {
            ProfileVerifiedAction -> {
                val intent = Intent(requireContext(), DepositActivity::class.java)
                intent.putExtra("scenario", InitScenario.DASHBOARD)
                startActivity(intent)
                // Zero enter and exit animations make the new activity appear without a
                // transition; the same call follows each plain startActivity below.
                requireActivity().overridePendingTransition(0, 0)
            }

            // The deposit action opens the deposit screen as the verified profile's deposit does.
            OpenLoadScreen -> handleScreenAction(ProfileVerifiedAction)

            // Quick buy's first step: the view model's buy access check, then the coin picker.
            StartQuickBuyScreen -> viewModel.startQuickBuy()

            // A null scenario means the KYC branch puts no "scenario" extra at all.
            OpenVerification -> handleScreenAction(StartKycFlow(null))

            // The challenge card opens the profile on the challenge, as the challenges link does.
            is StartChallengeActivity -> handleScreenAction(StartProfile(effect.challengeUuid))

            StartZeroFeeVideo -> viewModel.startZeroFeeVideo()

            is SwapAction -> {
                // Only SWAP stays inside the host; every other exchange type opens
                // ExchangeActivity in EXCHANGE mode.
                if (effect.exchangeType == ExchangeType.SWAP) {
                    listener.openExchange()
                } else {
                    val intent = Intent(requireContext(), ExchangeActivity::class.java)
                    intent.putExtra("mode", ExchangeType.EXCHANGE)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)
                }
            }

            is StartKycFlow -> {
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                // The extra is added only when a scenario exists, so the receiver sees a missing
                // key rather than a null value.
                effect.scenario?.let { intent.putExtra("scenario", it) }
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartTaxRemediationSumsub -> {
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                // The extra key alone tells SumsubActivity it is in tax remediation; the EDD
                // branch below uses "edd_token" instead.
                intent.putExtra("tax_remediation_token", effect.token)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartEddSumsub -> {
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                intent.putExtra("edd_token", effect.token)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is ShowCompliance -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                // The mode is fixed, and nothing is read from the effect.
                intent.putExtra("mode", app.events.RegionRestricted)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is ShowResultEvent -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                // The event's own data is not forwarded; the result screen always gets
                // ResultModeOk here.
                intent.putExtra("mode", ResultModeOk)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            GoToExchangeTab -> {
                listener.openExchange()
            }

            is StartSelectSortingBottomSheet -> {
                SortingBottomSheet().apply {
                    // The current option and the full list go in as arguments; the user's choice
                    // comes back through onSortingSelected.
                    val bundle = bundleOf("selected_option" to effect.selectedOption)
                    bundle.putList("available_options", effect.availableOptions)
                    arguments = bundle
                }.show(childFragmentManager)
            }

            is ShowBottomSheetInfo -> {
                // Title and description are fixed string resources, whatever the effect carries.
                val title = getString(R.string.dashboard_portfolio_zero_fee_question)
                val description = getString(R.string.dashboard_portfolio_zero_fee_description)
                BottomSheetInfoContent().apply {
                    arguments = bundleOf(
                        "title_string" to title,
                        "desc_string" to description,
                    )
                }.show(childFragmentManager)
            }

            is ShowVerifiedBottomSheet -> {
                VerifiedBottomSheet2().apply {
                    arguments = bundleOf(
                        "arg_first_name" to effect.firstName
                    )
                }.show(
                    childFragmentManager
                )
            }

            is StartProfile -> {
                // Profile carries the optional challenge UUID, so the same path serves both the
                // plain profile tap and the challenge card.
                val intent = Intent(requireContext(), SettingsActivity::class.java)
                intent.putExtra(
                    "root_screen",
                    Profile(ctaChallengeUuid = effect.ctaChallengeUuid)
                )
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is PreloadKyc -> {
                // Warm up the image and a muted, auto-playing player for the first stream
                val requestBuilder = ImageRequest.Builder(requireContext()).data(effect.url)
                requestBuilder.crossfade(true)
                val request = requestBuilder.build()
                // The request is enqueued without waiting for the image, so it only fills the
                // loader's cache ahead of use.
                SingletonImageLoader.get(requireContext()).enqueue(request)
                // The image is re-enqueued on every PreloadKyc, but a player is built only when
                // none exists; repeat effects leave the current one untouched.
                if (player == null) {
                    val exoPlayer = ExoPlayer.Builder(requireContext()).build()
                    player = exoPlayer
                    // Only the first URL is used, as an HLS playlist; with an empty list the
                    // player is prepared with no media items.
                    val mediaItems = effect.videoUrls.firstOrNull()?.let { url ->
                        listOf(
                            MediaItem.Builder()
                                .setUri(url)
                                .setMimeType("application/x-mpegURL")
                                .build()
                        )
                    }
                    exoPlayer.setMediaItems(mediaItems ?: emptyList())
                    exoPlayer.prepare()
                    // The player runs at 32 times normal speed with the volume at zero and starts
                    // as soon as it is ready.
                    exoPlayer.playbackParameters = PlaybackParameters(32f)
                    exoPlayer.volume = 0f
                    exoPlayer.playWhenReady = true
                }
            }

            is ShowZeroFee -> {
                // Request code 10 matches the branch in onActivityResult, which answers with
                // ActivityResultEvent.
                openActivityForResult(
                    10,
                    VideoActivity::class,
                    BoundLambda(9, effect)
                )
            }

            is StartBuyCrypto -> {
                val intent = Intent(requireContext(), ExchangeActivity::class.java)
                intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
                // The effect's four fields map one to one onto the exchange extras; the result
                // returns through intentLauncher's callback, not onActivityResult.
                intent.putExtra("currency_from", effect.currencyFrom)
                intent.putExtra("flow_id", effect.flowId)
                intent.putExtra("flow_type", effect.flowType)
                intent.putExtra("currency_to", effect.currencyTo)
                intentLauncher.launch(intent)
            }

            is MarketEffect.StartBuyCurrency -> {
                val intent = Intent(requireContext(), ExchangeActivity::class.java)
                intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
                // Only the target coin is given; this intent carries no "currency_from".
                intent.putExtra("currency_to", effect.cryptoToBuy)
                intentLauncher.launch(intent)
            }

            // A tapped market row leads to the exchange, where the coin's pairs are traded.
            is MarketEffect.SelectCategory -> {
                listener.openExchange()
            }

            is MarketEffect.StartSellCurrency -> {
                val intent = Intent(requireContext(), ExchangeActivity::class.java)
                intent.putExtra("mode", ExchangeType.SELL_CRYPTO)
                intent.putExtra("currency_from", effect.cryptoToSell)
                intent.putExtra("currency_to", effect.currencyTo)
                intentLauncher.launch(intent)
            }

            // Matched by equality against the single instance; the coin the user picks comes back
            // through onCryptoSelected.
            StartChooseCryptoToBuy.instance -> {
                ChooseCryptoToBuyBottomSheet().show(childFragmentManager, "ChooseCryptoToBuyBottomSheet")
            }

            StartZaldaVex -> {
                ZaldaVexBottomSheet().show(childFragmentManager, "ZaldaVexBottomSheet")
            }

            is StartSellCrypto -> {
                val intent = Intent(requireContext(), ExchangeActivity::class.java)
                intent.putExtra("mode", ExchangeType.SELL_CRYPTO)
                intent.putExtra("currency_from", effect.currencyFrom)
                intent.putExtra("currency_to", effect.currencyTo)
                intentLauncher.launch(intent)
            }

            is GoToExchange -> {
                listener.openExchange()
            }

            OpenWaitingDeposit -> {
                // Both this branch and OpenSpareChange pass null as the second argument to
                // startActivityFor.
                openActivity(WaitingDepositActivity::class, null)
            }

            // This branch needs the listener to be MainActivity; with a parent fragment or another
            // activity as listener, the cast throws ClassCastException.
            OpenZenriRex -> {
                (listener as MainActivity).pushFragment(
                    ZenriRexFragment().apply {
                        // The currency argument is set explicitly to null.
                        arguments = bundleOf("currency" to null)
                    },
                    4
                )
            }

            OpenSpareChange -> {
                openActivity(SpareChangeActivity::class, null)
            }

            is ShowBalanceResult -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                // Same result screen as ShowResultEvent, but with ResultModeOther as its mode.
                intent.putExtra("mode", ResultModeOther)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartGetVerified -> {
                val intent = Intent(requireContext(), GetVerifiedActivity::class.java)
                // The scenario is always SELL_CRYPTO, whatever the effect holds.
                intent.putExtra("scenario", GetVerifiedScenario.SELL_CRYPTO)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            GoToExchangeFromWallet -> {
                listener.openExchange()
            }

            is StartTrading -> {
                // The bound lambda's invoke is passed as the second argument of startActivityFor,
                // in place of the null the other calls use.
                openActivity(
                    TradingActivity::class,
                    BoundLambda(7, effect)::invoke
                )
            }

            is ShowDepositSheet -> {
                NoBalanceAvailableBottomSheet().apply {
                    // The currency name is null and the deposit button is shown; the sheet's
                    // buttons map to onBuyCryptoClicked and onDepositClicked below.
                    arguments = bundleOf(
                        "currency_name" to null,
                        "deposit_visible" to true
                    )
                }.show(
                    childFragmentManager
                )
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes this function each time the view model publishes a new state.
        val state = viewModel.stateFlow.collectAsState()
        val lazyListState = rememberLazyListState()
        // A new navigator is built on each recomposition around the current state holder.
        val effectHandler = VerificationNavigator(this, state)
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so the effect starts once per composition and its never-ending collect is
        // cancelled only when render leaves the composition.
        LaunchedEffect(Unit) {
            scrollToTopEvents.collect {
                // The scroll runs in its own coroutine so the collector is free at once; a second
                // event during an animation starts another scroll.
                scope.launch { lazyListState.animateScrollToItem(0) }
            }
        }
        // Keyed on the fragment, so recompositions reuse one handler instance instead of passing
        // DashboardScreen a new lambda each time.
        val onEvent = remember(this) { BoundLambda(8, this) }
        DashboardScreen(state.value, effectHandler, onEvent, lazyListState)
    }

    override fun onCryptoSelected(currency: Currency.Crypto) {
        // The chosen coin goes to the view model wrapped in CryptoToBuyChosenEvent.
        sendEvent(CryptoToBuyChosenEvent(currency))
    }

    /**
     * Dismissing sends no event.
     */
    override fun onDismiss() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentListener = parentFragment as? OnActionListener
        // If the activity does not implement OnActionListener either, the cast throws
        // ClassCastException during attach.
        listener = parentListener ?: requireActivity() as OnActionListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Sent once per fragment instance, so also again after the fragment is recreated.
        sendEvent(InitEvent)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires only when a fragment transaction hides or shows this fragment, not on lifecycle
        // changes.
        sendEvent(HiddenChangedEvent(hidden))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 10 is handled, and resultCode and data are ignored, so a cancelled video
        // screen also sends ActivityResultEvent.
        when (requestCode) {
            10 -> {
                sendEvent(ActivityResultEvent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing frees the player's resources; clearing the field lets the next PreloadKyc
        // build a new one.
        player?.release()
        player = null
    }

    fun onSwapClicked() {
        sendEvent(SwapClicked)
    }

    override fun onSortingSelected(option: SortingOption) {
        // The picked option is forwarded unchanged to the view model.
        sendEvent(MarketSortingSelectedEvent(option))
    }

    fun onDismissClicked() {
        // The verified sheet's dismissal reaches the view model as VerifiedAction.
        sendEvent(VerifiedAction)
    }

    /**
     * A change to hiding zero balances is ignored here.
     */
    override fun onHideZeroBalanceChanged(hidden: Boolean) {}

    /** The no-balance sheet's buy button: the dashboard's own buy tap. */
    override fun onBuyCryptoClicked() {
        sendEvent(BuyEvent)
    }

    /** The no-balance sheet's deposit button: the deposit screen, as the verified profile's deposit opens it. */
    override fun onDepositClicked() {
        handleScreenAction(ProfileVerifiedAction)
    }

    /**
     * Updates the challenges and then the profile (MainActivity runs it in this fragment's scope when
     * the challenges changed).
     */
    suspend fun fetchChallenges() = viewModel.updateChallenges()
}
