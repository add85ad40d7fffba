/*
 * Drives a confirmation screen for staking actions: a new stake, a renewal, an increase, a
 * decrease and a full unstake, with the flow picked from the incoming confirm data. Everything
 * runs through onEvent. DataEvent stores the draft and dispatches loads of the offer or staking,
 * plus the terms settings for a new stake. Each load's success dispatches ChallengesEvent, which
 * returns early until its inputs are present and then fills uiState and the detail rows.
 * LoadBaseEvent submits the chosen action, and for a new stake it sends the terms consent first
 * when terms were loaded. Two states are kept in step: the base's StakingConfirmState (title,
 * rows, button) and the uiState screen data.
 */
package app.staking.confirm

import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.datetime.DateTime
import app.enummap.StakingBaseViewModel
import app.error3.RequestTimeoutException as ConnectionTimeoutException
import app.errors.DescribedResult as RemoteException
import errors.HttpStatusError as RequestFailedException
import app.staking.confirm.ResultStakingError
import app.errors.TransportException
import app.flow.launchRequest
import app.flow.requestFlow
import app.keyboard.EmptyText
import app.keyboard.StringResource
import com.jalronex.application.R
import app.staking.StakingUseCaseBase
import app.staking.confirm.lambda.StakingStateReducer
import app.staking.formatDays
import app.state.BaseState
import app.support2.orZero
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingOffer
import kotlin.math.abs

/**
 * The initial state must be a StakingConfirmState, because every updateState here goes through the
 * cast in the private BaseState.copy extension at the end of the file.
 */
class StakingConfirmViewModel(
    dispatchers: AppDispatchers,
    interactor: StakingUseCaseBase
) : StakingBaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = StakingConfirmState(2131887950, EmptyText, false, false, emptyList())
) {

    // ──────────────── State ────────────────

    private var stakeDraftData: StakingConfirmData.StakeDraftData? = null
    /**
     * DataEvent fills only the holder that matches flowType and leaves the others null, so any
     * branch that reads another flow's holder returns early.
     */
    private var renewalData: StakingConfirmData.StakingRenewalData? = null
    private var modifyConfirmData: StakingConfirmData.StakingModifyConfirmData? = null
    /**
     * Set by each DataEvent and read by ChallengesEvent and LoadBaseEvent. It stays STAKE until
     * the first DataEvent arrives.
     */
    private var flowType: StakingFlowType = StakingFlowType.STAKE

    /**
     * Filled on LoadStakingDataEvent success. While it is null, the non-stake flows return early
     * from row building and from submitting.
     */
    private var staking: Staking? = null
    /**
     * Filled on LoadStakingOfferEvent success and read by the STAKE rows, LoadErrorEvent and
     * onRatesLoaded.
     */
    private var stakingOffer: StakingOffer? = null

    /**
     * Set only when the settings report terms not yet accepted and the terms then load. While it
     * is null, the STAKE submit skips sending consent and stakes directly.
     */
    private var termsOfUseData: TermsOfUseData? = null

    /**
     * Screen data kept beside the base state. Each change replaces the whole value through copy,
     * and callers outside can read it but not assign it.
     */
    var uiState = StakingConfirmScreenData(
        null, EmptyText, null, null, null, 0.0, false, 0.0, 0.0, null, 0.0, 0.0, EmptyText, EmptyText,
        null, null, null, null, 2131887956, EmptyText, null, 0.0, 0.0, "", false, false,
    )
        private set

    /** The moment the rows are built: a new stake or change starts from it. */
    private val today: DateTime get() = DateTime()

    val tracker = StakingAnalyticsTracker()

    // ──────────────── Event Processing ────────────────

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                val data = event.data
                // A new stake's button waits for its terms; the other flows confirm what the user chose.
                updateState { (it as StakingConfirmState).copy(buttonTextProvider = StringResource(2131886797), isButtonEnabled = data !is StakingConfirmData.StakeDraftData) }
                // Each branch below casts data to the subtype it expects for its flow, so the
                // mapping in fromConfirmData and these casts must agree or the cast throws
                // ClassCastException.
                flowType = StakingFlowType.fromConfirmData(data)

                when (flowType) {
                    StakingFlowType.STAKE -> {
                        val d = data as StakingConfirmData.StakeDraftData
                        stakeDraftData = d
                        // Each flow sets the title both in the base state and in uiState, so the
                        // toolbar and the screen data carry the same title.
                        updateState { it.copy(titleRes = 2131888040) }
                        uiState = uiState.copy(
                            titleRes = 2131888040,
                            amountTitleRes = 2131886128,
                            amount = d.amount,
                        )
                        // The offer load's success dispatches ChallengesEvent, which needs both
                        // stakeDraftData and stakingOffer, so the draft is stored before this
                        // dispatch.
                        dispatchEvent(LoadStakingOfferEvent(offerUuid = d.offerUuid))
                        // Whether the staking terms are accepted yet: if not, they load and the checkbox shows.
                        dispatchEvent(LoadSettingsEvent)
                    }
                    StakingFlowType.RENEWAL -> {
                        val d = data as StakingConfirmData.StakingRenewalData
                        renewalData = d
                        // Every mode other than AUTO_RENEW gets the second title.
                        val titleRes = when (d.renewalMode) {
                            Staking.RenewalMode.AUTO_RENEW -> 2131888025
                            else -> 2131888023
                        }
                        updateState { it.copy(titleRes = titleRes) }
                        uiState = uiState.copy(titleRes = titleRes)
                        dispatchEvent(LoadStakingDataEvent(stakingUuid = d.stakingUuid))
                    }
                    StakingFlowType.INCREASE -> {
                        val d = data as StakingConfirmData.StakingModifyConfirmData
                        modifyConfirmData = d
                        updateState { it.copy(titleRes = 2131888040) }
                        // The amount shows only the size of the change: a diffAmount of -150 or
                        // 150 both show 150, and a null one shows 0 through orZero.
                        uiState = uiState.copy(
                            titleRes = 2131888040,
                            subtitle = StringResource(2131888044),
                            amountTitleRes = 2131887953,
                            amount = abs(orZero(d.diffAmount)),
                        )
                        dispatchEvent(LoadStakingDataEvent(stakingUuid = d.stakingUuid))
                    }
                    StakingFlowType.DECREASE -> {
                        val d = data as StakingConfirmData.StakingModifyConfirmData
                        modifyConfirmData = d
                        updateState { it.copy(titleRes = 2131888056) }
                        uiState = uiState.copy(
                            titleRes = 2131888056,
                            subtitle = StringResource(2131888013),
                            amountTitleRes = 2131887954,
                            amount = abs(orZero(d.diffAmount)),
                        )
                        dispatchEvent(LoadStakingDataEvent(stakingUuid = d.stakingUuid))
                    }
                    StakingFlowType.UNSTAKE_ALL -> {
                        val d = data as StakingConfirmData.StakingModifyConfirmData
                        modifyConfirmData = d
                        updateState { it.copy(titleRes = 2131887965) }
                        // No amount is set here. The full staking.amount fills it once the staking
                        // loads and ChallengesEvent runs.
                        uiState = uiState.copy(
                            titleRes = 2131887965,
                            subtitle = StringResource(2131887966),
                            amountTitleRes = 2131886128,
                        )
                        dispatchEvent(LoadStakingDataEvent(stakingUuid = d.stakingUuid))
                    }
                }
            }

            is LoadStakingDataEvent -> {
                // Loads run with showLoading off. A loaded staking is stored here, then its details
                // load (LoadSuccessEvent), which rebuild the rows.
                val request = requestFlow(event, (interactor as StakingUseCaseBase).getStaking(event.stakingUuid))
                request.enabled = false
                // The currency is set before LoadSuccessEvent runs. That event loads the staking
                // details, and only their success dispatches ChallengesEvent, so rows for these
                // flows are built after the details arrive.
                request.onSuccess { loaded -> staking = loaded; uiState = uiState.copy(currency = loaded.currency); dispatchEvent(LoadSuccessEvent) }
            }

            is LoadStakingOfferEvent -> {
                val request = requestFlow(event, (interactor as StakingUseCaseBase).getStakingOffer(event.offerUuid))
                request.enabled = false
                // The offer path skips the details step and rebuilds the rows at once.
                // ChallengesEvent still returns early until the draft is present.
                request.onSuccess { loaded -> stakingOffer = loaded; uiState = uiState.copy(currency = loaded.currency); dispatchEvent(ChallengesEvent) }
            }

            is LoadTermsOfUseEvent -> {
                val request = launchRequest(event) { termsOfUseStakingLoader() as TermsOfUseData }
                request.enabled = false
                // A null url becomes an empty termsUrl, and the rows are then rebuilt.
                request.onSuccess { loaded -> termsOfUseData = loaded; uiState = uiState.copy(termsUrl = loaded.url.orEmpty()); dispatchEvent(ChallengesEvent) }
            }

            is LoadSettingsEvent -> {
                val request = launchRequest(event) { termsAcceptedLoader() as Boolean }
                request.enabled = false
                // A successful settings load triggers the row rebuild; terms not accepted yet load
                // and show their checkbox, accepted ones let the button on.
                request.onSuccess { accepted ->
                    uiState = uiState.copy(isTermsCheckboxVisible = !accepted)
                    // Terms are loaded and the checkbox is shown only when they are not yet
                    // accepted. Users who already accepted never get termsOfUseData, so their
                    // submit skips the consent send.
                    if (accepted) updateState(StakingStateReducer(2)) else dispatchEvent(LoadTermsOfUseEvent)
                    dispatchEvent(ChallengesEvent)
                }
            }

            is LoadSuccessEvent -> {
                // Without a loaded staking, no details request is made. The captured local fixes
                // which staking the details load uses, even if the field changes later.
                val staking = this.staking ?: return
                val request = launchRequest(event) { (interactor as StakingUseCaseBase).loadStakingDetails(staking) }
                request.enabled = false
                request.onSuccess { dispatchEvent(ChallengesEvent) }
            }

            is ChallengesEvent -> {
                // Fills the screen data and picks the detail rows for the current flow
                val onInfoClick: () -> Unit = { emitUiEvent(ShowInfoBottomSheet(StringResource(R.string.title_processing_time), StringResource(R.string.processing_time_info))) }
                // Each branch returns from onEvent before updateState while its inputs are
                // missing. ChallengesEvent is dispatched after partial loads, rate updates and
                // checkbox changes, and those early calls leave the rows unchanged until every
                // input is in.
                val rows: List<StakingConfirmRow> = when (flowType) {
                    StakingFlowType.STAKE -> {
                        val draft = stakeDraftData ?: return
                        val offer = stakingOffer ?: return
                        // Worked example: dailyApr 0.0005 and amount 1000 give dailyRewards 0.5.
                        // With period 60, periodRewards is 30.0, and with a null period the 30-day
                        // fallback gives 15.0. processingTime 3 with period 60 puts
                        // assetsAvailableDate 63 days after today, and a null period counts as 0
                        // there.
                        uiState = uiState.copy(
                            apr = offer.apr,
                            type = offer.type,
                            dailyRewards = offer.dailyApr * draft.amount,
                            periodRewards = offer.dailyApr * draft.amount * (offer.period ?: 30),
                            periodText = StakingBaseViewModel.formatDays(offer.period, true),
                            rewardsPeriodText = StakingBaseViewModel.formatDays(offer.period ?: 30, true),
                            startDate = today,
                            endDate = today.plus(days = offer.period),
                            assetsAvailableDate = today.plus(days = offer.processingTime + (offer.period ?: 0)),
                            processingTimeText = StakingBaseViewModel.formatDays(offer.processingTime, true),
                            onInfoClick = onInfoClick,
                        )
                        // Seven rows are always present. FLEXIBLE adds estimated daily rewards and
                        // a start date, giving nine rows. FIXED adds an end date, giving eight,
                        // and FIXED with WITHDRAW also adds the assets-available date, giving
                        // nine. listOfNotNull drops the unused slots.
                        listOfNotNull(
                            StakingConfirmRow.HEADER,
                            StakingConfirmRow.AMOUNT,
                            StakingConfirmRow.APR,
                            StakingConfirmRow.PERIOD,
                            if (offer.type == Staking.Type.FLEXIBLE) StakingConfirmRow.ESTIMATED_DAILY_REWARDS else null,
                            StakingConfirmRow.ESTIMATED_PERIOD_REWARDS,
                            if (offer.type == Staking.Type.FLEXIBLE) StakingConfirmRow.START_DATE else null,
                            if (offer.type == Staking.Type.FIXED) StakingConfirmRow.END_DATE else null,
                            StakingConfirmRow.PROCESSING_TIME,
                            if (offer.type == Staking.Type.FIXED &&
                                draft.renewalMode == Staking.RenewalMode.WITHDRAW
                            ) StakingConfirmRow.ASSETS_AVAILABLE_DATE else null,
                            StakingConfirmRow.CONSENT_CHECKBOX,
                        )
                    }
                    StakingFlowType.RENEWAL -> {
                        val d = renewalData ?: return
                        val staking = this.staking ?: return
                        // Renewal dates count from the staking's own start, not from today. With
                        // period 90, the end and the next period start both fall 90 days after
                        // startDate, and processingTime 2 puts assets 92 days after it.
                        val startDate = DateTime(staking.startDate)
                        // Only AUTO_RENEW puts the formatted period into the subtitle.
                        val subtitle = if (d.renewalMode == Staking.RenewalMode.AUTO_RENEW) {
                            StringResource(2131888026, StakingBaseViewModel.formatDays(staking.period, false))
                        } else {
                            StringResource(2131888024)
                        }
                        uiState = uiState.copy(
                            subtitle = subtitle,
                            endDate = startDate.plus(days = staking.period),
                            nextPeriodStartDate = startDate.plus(days = staking.period),
                            assetsAvailableDate = startDate.plus(days = staking.processingTime + (staking.period ?: 0)),
                            processingTimeText = StakingBaseViewModel.formatDays(staking.processingTime, true),
                            onInfoClick = onInfoClick,
                        )
                        // WITHDRAW shows the end date, the assets date and the processing time.
                        // AUTO_RENEW shows only the next period start, and any other mode leaves
                        // just HEADER.
                        listOfNotNull(
                            StakingConfirmRow.HEADER,
                            if (d.renewalMode == Staking.RenewalMode.WITHDRAW) StakingConfirmRow.END_DATE else null,
                            if (d.renewalMode == Staking.RenewalMode.WITHDRAW) StakingConfirmRow.ASSETS_AVAILABLE_DATE else null,
                            if (d.renewalMode == Staking.RenewalMode.WITHDRAW) StakingConfirmRow.PROCESSING_TIME else null,
                            if (d.renewalMode == Staking.RenewalMode.AUTO_RENEW) StakingConfirmRow.NEXT_PERIOD_START_DATE else null,
                        )
                    }
                    StakingFlowType.INCREASE -> {
                        val staking = this.staking ?: return
                        val d = modifyConfirmData ?: return
                        // A null diffAmount stops the rebuild here, unlike DataEvent, where orZero
                        // shows it as 0.
                        val diffAmount = d.diffAmount ?: return
                        // Worked example: staking.amount 500 and diffAmount 200 give newAmount 700
                        // and newDailyRewards of dailyApr times 700. These use the signed
                        // diffAmount, while the shown amount uses its absolute value.
                        uiState = uiState.copy(
                            startDate = today,
                            processingTimeText = StakingBaseViewModel.formatDays(staking.processingTime, true),
                            onInfoClick = onInfoClick,
                            newAmount = staking.amount + diffAmount,
                            newDailyRewards = staking.dailyApr * (staking.amount + diffAmount),
                        )
                        listOf(
                            StakingConfirmRow.HEADER,
                            StakingConfirmRow.AMOUNT,
                            StakingConfirmRow.ESTIMATED_NEW_DAILY_REWARDS,
                            StakingConfirmRow.NEW_AMOUNT,
                            StakingConfirmRow.START_DATE,
                            StakingConfirmRow.PROCESSING_TIME,
                        )
                    }
                    StakingFlowType.DECREASE -> {
                        val staking = this.staking ?: return
                        val d = modifyConfirmData ?: return
                        val diffAmount = d.diffAmount ?: return
                        // The signed diffAmount is subtracted: 500 and 200 give newAmount 300.
                        // Assets become available processingTime days after today, so 2 days gives
                        // today plus 2.
                        uiState = uiState.copy(
                            assetsAvailableDate = today.plus(days = staking.processingTime),
                            processingTimeText = StakingBaseViewModel.formatDays(staking.processingTime, true),
                            onInfoClick = onInfoClick,
                            newAmount = staking.amount - diffAmount,
                            newDailyRewards = staking.dailyApr * (staking.amount - diffAmount),
                        )
                        listOf(
                            StakingConfirmRow.HEADER,
                            StakingConfirmRow.AMOUNT,
                            StakingConfirmRow.ESTIMATED_NEW_DAILY_REWARDS,
                            StakingConfirmRow.REMAINING_AMOUNT,
                            StakingConfirmRow.ASSETS_AVAILABLE_DATE,
                            StakingConfirmRow.PROCESSING_TIME,
                        )
                    }
                    StakingFlowType.UNSTAKE_ALL -> {
                        val staking = this.staking ?: return
                        uiState = uiState.copy(
                            // The whole stake goes back (UnstakeJob of staking.amount).
                            amount = staking.amount,
                            assetsAvailableDate = today.plus(days = staking.processingTime),
                            processingTimeText = StakingBaseViewModel.formatDays(staking.processingTime, true),
                            onInfoClick = onInfoClick,
                        )
                        listOf(
                            StakingConfirmRow.HEADER,
                            StakingConfirmRow.AMOUNT,
                            StakingConfirmRow.PROCESSING_TIME,
                            StakingConfirmRow.ASSETS_AVAILABLE_DATE,
                        )
                    }
                }
                // confirmItem turns each row into a list item, and rows it maps to null are
                // dropped. The extension copy replaces only the list and keeps the title and the
                // button state.
                updateState { it.copy(rows = rows.mapNotNull { row -> confirmItem(row) }) }
            }

            is TermsCheckedChanged -> {
                uiState = uiState.copy(isTermsChecked = event.isChecked)
                // Checking enables the button and unchecking disables it, replacing the value set
                // when the data arrived.
                updateState { it.copy(isButtonEnabled = event.isChecked) }
                // Rebuilds the rows so they reflect the new isTermsChecked in uiState.
                dispatchEvent(ChallengesEvent)
            }

            is LoadBaseEvent -> {
                // Submits the confirmed action. Each branch returns without a request if its
                // inputs never loaded.
                when (flowType) {
                    StakingFlowType.STAKE -> {
                        val terms = termsOfUseData
                        if (terms == null) {
                            // No terms to accept, stake right away
                            dispatchEvent(LoadErrorEvent)
                            return
                        }
                        // The stake runs only after the consent send succeeds. If sending fails,
                        // onSuccess never fires and no stake job starts.
                        val request = launchRequest(event) { termsOfUseSender(terms) }
                        request.enabled = false
                        request.onSuccess { dispatchEvent(LoadErrorEvent) }
                    }
                    StakingFlowType.RENEWAL -> {
                        val d = renewalData ?: return
                        val staking = this.staking ?: return
                        val request = launchRequest(event) { SubmitRenewalJob(this@StakingConfirmViewModel, d)() }
                        // Failures go to handleBaseException. It turns transport and timeout
                        // errors into a retry prompt and remote or staking errors into
                        // ResultStakingError.
                        request.expectedErrors(RemoteException::class, ResultStakingError::class)
                        // The result depends on the requested mode. AUTO_RENEW reports the period
                        // as text, or an empty string when it is null, and any other mode reports
                        // renewal disabled.
                        request.onResult({ emitUiEvent(if (d.renewalMode == Staking.RenewalMode.AUTO_RENEW) RenewalEnabledResult(staking.currency, staking.period?.toString().orEmpty()) else RenewalDisabledResult(staking.currency)) }, ::handleBaseException)
                    }
                    StakingFlowType.INCREASE -> {
                        val staking = this.staking ?: return
                        val d = modifyConfirmData ?: return
                        val diffAmount = d.diffAmount ?: return
                        val request = launchRequest(event) {
                            // The job gets the absolute difference, so a negative diffAmount still
                            // passes a positive amount.
                            AdjustStakeJob(abs(diffAmount), this@StakingConfirmViewModel, staking)()
                        }
                        request.enabled = false
                        request.expectedErrors(RemoteException::class, ResultStakingError::class)
                        request.onResult({ emitUiEvent(StakeMoreSuccess(staking.currency)) }, ::handleBaseException)
                    }
                    StakingFlowType.DECREASE -> {
                        val staking = this.staking ?: return
                        val d = modifyConfirmData ?: return
                        val diffAmount = d.diffAmount ?: return
                        val request = launchRequest(event) {
                            // As with the increase, the absolute difference is what gets unstaked.
                            UnstakeJob(abs(diffAmount), staking, this@StakingConfirmViewModel)()
                        }
                        request.enabled = false
                        request.expectedErrors(RemoteException::class, ResultStakingError::class)
                        request.onResult({ emitUiEvent(UnstakeSuccess(staking.currency)) }, ::handleBaseException)
                    }
                    StakingFlowType.UNSTAKE_ALL -> {
                        val staking = this.staking ?: return
                        // The full unstake reuses UnstakeJob with the whole staked amount.
                        val request = launchRequest(event) { UnstakeJob(staking.amount, staking, this@StakingConfirmViewModel)() }
                        request.enabled = false
                        request.expectedErrors(RemoteException::class, ResultStakingError::class)
                        request.onResult({ emitUiEvent(UnstakeSuccess(staking.currency)) }, ::handleBaseException)
                    }
                }
            }

            is LoadErrorEvent -> {
                // Places the stake itself. LoadBaseEvent reaches it in the STAKE flow, either
                // directly or after the consent is sent, and it returns if the draft or offer is
                // missing.
                val draft = stakeDraftData ?: return
                val offer = stakingOffer ?: return
                val request = launchRequest(event) { StakeJob(this@StakingConfirmViewModel, offer, draft)() }
                request.enabled = false
                request.expectedErrors(RemoteException::class, ResultStakingError::class)
                // Success reports the offer's type and currency.
                request.onResult({ emitUiEvent(StakeSuccess(offer.type, offer.currency)) }, ::handleBaseException)
            }
        }
    }

    /**
     * No rebuild is dispatched here. The new fiat currency shows up with the next ChallengesEvent.
     */
    override fun onCurrencyChanged(currency: Currency.Fiat) {
        uiState = uiState.copy(currencyFiat = currency)
    }

    override fun onRatesLoaded() {
        // A loaded offer's rate comes first when one is found, then the staking's rate, then 0.0.
        // A stake flow whose offer hasn't loaded gets 0.0, since staking stays null there.
        val rate = stakingOffer?.let { offer ->
            findRateForCrypto(crypto = offer.currency)
        } ?: staking?.let { s ->
            findRateForStaking(staking = s)
        } ?: 0.0

        uiState = uiState.copy(rate = rate)
        // Rebuilds the rows with the new rate. The rebuild returns early if the flow's data hasn't
        // loaded yet.
        dispatchEvent(ChallengesEvent)
    }

    // Maps a failed request to the error shown to the user
    private fun handleBaseException(throwable: Throwable) {
        // TransportException, ConnectionTimeoutException and any unlisted throwable ask for a
        // retry. RemoteException, RequestFailedException and ResultStakingError all emit the same
        // ResultStakingError.INSTANCE.
        when (throwable) {
            is TransportException, is ConnectionTimeoutException -> emitUiEvent(RetryRequested)
            is RemoteException -> emitUiEvent(ResultStakingError.INSTANCE)
            is RequestFailedException, is ResultStakingError -> emitUiEvent(ResultStakingError.INSTANCE)
            else -> emitUiEvent(RetryRequested)
        }
    }
}

/**
 * The base holds the screen state as a BaseState; this screen's is a StakingConfirmState, whose
 * toolbar title, detail rows and button switch the updates above replace.
 */
private fun BaseState.copy(
    titleRes: Int = (this as StakingConfirmState).toolbarTitleRes,
    rows: List<Any?>? = null,
    isButtonEnabled: Boolean = (this as StakingConfirmState).isButtonEnabled,
): StakingConfirmState = (this as StakingConfirmState).copy(
    toolbarTitleRes = titleRes,
    list = rows ?: list,
    isButtonEnabled = isButtonEnabled,
)
