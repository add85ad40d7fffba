/*
 * Drives the profile screen. It turns ChallengeEvents into loads through the interactor's
 * mediators, caches their results in mutable fields, and rebuilds the screen content whenever
 * LoadedState is dispatched. Each load launches a flow or coroutine whose results go to
 * ChallengeState handlers. The rebuild reads profileData, profileInfo, challenges, the nickname
 * row and referralProgram, so it produces nothing until both profile fields are set. The nickname
 * row goes from EDIT to DONE or USE_NAME while typing, then back to EDIT through submitNickname,
 * which saves through the profile mediator.
 */
package app.challenges

import com.jalronex.domain.mediators.getProfileInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.rates2.MetaRepository
import app.rates2.ReferralProgramRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.draw.UrlPlaceholder
import app.info.InfoStateReducer
import effects.MessageEffect
import app.ui2.ErrorType
import app.paging.PageChangeReducer
import app.history.util.ProfileStatuses
import app.profilestate.ProfileContentReducer
import app.rewards.ClaimRewardCallback
import app.state.BaseState
import app.support.capitalizeFirst
import app.text.PlainText
import app.tracking.DefaultAnalyticsTracker
import app.viewmodel5.LogoutViewModel
import app.viewmodel.launchCoroutineFor
import app.viewmodel.launchFlowFor
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.referral.ReferralProgram
import com.jalronex.domain.enums.challenge.ChallengeStatus
import java.util.Locale
import com.jalronex.domain.mediators.getChallenges
import com.jalronex.domain.mediators.getNickname
import com.jalronex.domain.mediators.isReferralProgramV1Enabled
import app.viewmodel.showsProgress
import effects.UiEvent
import kotlinx.coroutines.flow.StateFlow
import app.challenges.OpenKycProfileEffect as ErrorText
import app.challenges.OpenSumsubProfileEffect as FlowEventHandler
import app.challenges.OpenNotificationSettingsEffect as CoroutineEventHandler
import app.challenges.BackNavigationEffect as ConfirmEvent2

/**
 * Keeps all screen data in mutable fields and rebuilds content from them on LoadedState. Loads are
 * started through launchFlowFor and launchCoroutineFor, with the base class's progress and handler
 * plumbing.
 */
class ProfilePresenter(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    state: BaseState,
) : LogoutViewModel(dispatchers, analytics, state) {

    /**
     * When true, the next ScreenResumeEvent only resets this to false instead of reloading the
     * profile, profile info and consents.
     */
    var skipNextResume: Boolean = false
    /**
     * Passed as the first argument of ChallengeListState on every rebuild. consentUpdated reads
     * and writes this same field, and null is an allowed value.
     */
    var isFirstLoad: Boolean? = null
    /**
     * Set by ScreenStartEvent and consumed by whichever of ScreenPauseEvent or ScreenStopEvent
     * arrives first, so only one of them acts per start.
     */
    var pendingNavigation: Boolean = false

    /**
     * Cached nickname row. The first rebuild in edit mode builds it, then text changes and
     * submitNickname replace it. NicknameTextChangedEvent requires it to be non-null.
     */
    var nicknameState: NicknameState? = null

    /**
     * Both this and profileInfo must be non-null before a LoadedState rebuild adds anything; until
     * then the rebuild returns early.
     */
    var profileData: ProfileData? = null
    var profileInfo: ProfileInfoData? = null
    /**
     * A copy of the claimed challenge with status COMPLETED, set by RewardClaimedEvent and shown
     * as the claimed item.
     */
    var claimedChallenge: ChallengeData? = null

    /**
     * Loaded challenges. While this is null the rebuild falls back to defaultChallenges;
     * ClearErrorEvent and ChallengeSelectionClearEvent reset it to null.
     */
    var challenges: List<ChallengeData>? = null
    var defaultChallenges: List<ChallengeData>? = null
    var selectedChallenge: ChallengeData? = null

    /**
     * Gates ReferralClickEvent, where only canAccess == true opens the referral effect. It also
     * supplies the reward amount and currency for ReferralProgramState.
     */
    var referralProgram: ReferralProgram? = null

    /**
     * The active challenge whose uuid equals this value is built as highlighted. The open and
     * animate events set it, and UuidClearEvent clears it.
     */
    var highlightedChallengeUuid: String? = null
    /**
     * Only when true does a rebuild add the nickname, full-name and address rows.
     */
    var editModeEnabled: Boolean = false
    /**
     * Combined with a loaded referralProgram to decide whether the referral block is visible.
     */
    var rewardVisible: Boolean = false

    /** The screen's interactor: the profile, challenge, feature-toggle and consent mediators. */
    override val interactor: DefaultAnalyticsTracker
        get() = super.interactor as DefaultAnalyticsTracker

    /** The interactor under the constructor's name. */
    val analytics: AnalyticsTracker
        get() = interactor

    /** The interactor under the name the request bodies read it by. */
    val dashboardFactory: DefaultAnalyticsTracker
        get() = interactor

    /** Whether the challenges push consent is on (the challenges pager's notifications switch). */
    var consentUpdated: Boolean?
        get() = isFirstLoad
        set(value) {
            // Writes through to isFirstLoad, so the two properties always share one value.
            isFirstLoad = value
        }

    /** The loaded challenge list under the name the click handler keeps it by. */
    var challengesBuffer: List<ChallengeData>?
        get() = challenges
        set(value) {
            // Writes through to challenges, so both names always hold the same list.
            challenges = value
        }

    /** The holder of the screen's state (its state flow). */
    val stateHolder: ProfileStateHolder
        get() = ProfileStateHolder(stateFlow)

    /** The screen's one-off effects ([ChallengeEffect]s) go out as the screen's UI events. */
    fun emitEffect(effect: UiEvent) = emitUiEvent(effect)

    /**
     * Same as emitEffect; both forward straight to emitUiEvent.
     */
    fun sendEffect(effect: UiEvent) = emitUiEvent(effect)

    /** The callbacks' name for dispatching an event to this presenter (a rebuild: LoadedState). */
    fun setState(event: BaseEvent) = dispatchEvent(event)

    /**
     * Sends the message through the same UI event channel as the screen's other effects.
     */
    fun showMessage(effect: MessageEffect) = emitEffect(effect)

    /**
     * Every event routed here must be a ChallengeEvent, or the cast throws. Each branch returns
     * after its work, and most end by dispatching LoadedState so the screen is rebuilt from the
     * cached fields.
     */
    override fun handleEvent(event: BaseEvent) {
        val action: ChallengeEvent = event as ChallengeEvent
        // LoadedState is an event here, not a state value: dispatching it runs the rebuild branch
        // below.
        val currentState = LoadedState
        when (action) {
            is ChallengeOpenedEvent -> {
                // Opening a challenge and animating its result both only move the highlight and
                // rebuild.
                highlightedChallengeUuid = action.challengeUuid
                dispatchEvent(currentState)
                return
            }
            is ResultChallengeAnimateEvent -> {
                highlightedChallengeUuid = action.challengeUuid
                dispatchEvent(currentState)
                return
            }
            is ProfileLoadEvent -> {
                // The profile, profile-info, challenges and referral-toggle loads share one shape.
                // Each is a mediator flow run without a progress indicator, with a ChallengeState
                // success handler that takes a different second argument per load.
                val request = launchFlowFor(action, (analytics as DefaultAnalyticsTracker).profileMediator.getProfileData(), 14)
                request.showsProgress = false
                request.launchWithSuccess(ChallengeState(this, 7))
                return
            }
            is ProfileInfoLoadEvent -> {
                val request = launchFlowFor(action, (analytics as DefaultAnalyticsTracker).profileMediator.getProfileInfo(), 14)
                request.showsProgress = false
                request.launchWithSuccess(ChallengeState(this, 8))
                return
            }
            is ChallengesLoadEvent -> {
                val request = launchFlowFor(action, (analytics as DefaultAnalyticsTracker).challengeMediator.getChallenges(), 14)
                request.showsProgress = false
                request.launchWithSuccess(ChallengeState(this, 5))
                return
            }
            is IoContext -> {
                val request = launchFlowFor(action, (analytics as DefaultAnalyticsTracker).featureToggleMediator.isReferralProgramV1Enabled(), 14)
                request.showsProgress = false
                request.launchWithSuccess(ChallengeState(this, 9))
                return
            }
            is ProfileReloadEvent -> {
                // Consents are fetched by ConsentsFetchCoroutine, and the result goes to
                // ChallengeState(this, 4) as the success handler.
                val request = launchCoroutineFor(action, ConsentsFetchCoroutine(this, null), 7)
                request.showsProgress = false
                request.launchWithSuccessHandler(ChallengeState(this, 4))
                return
            }
            is ReferralClickEvent -> {
                val referralProgram = referralProgram
                // A null program, or canAccess false or null, shows the verify-identity sheet
                // instead of opening the referral screen.
                if (referralProgram?.canAccess == true) {
                    emitEffect(ReferralOpenEvent)
                } else {
                    updateState { state: BaseState -> (state as ProfileState).copy(showVerifyIdentitySheet = true) }
                }
                return
            }
            is LoadedState -> {
                // The rebuild needs both profile parts. Without either, nothing is updated and the
                // previous content stays on screen.
                val profile = profileData ?: return
                val info = profileInfo ?: return
                // Loaded challenges take priority; defaultChallenges are shown only while
                // challenges is null.
                val challengeList = challenges ?: defaultChallenges
                val items = buildList {
                    add(InfoRowItem(2131887552, 2131231367, PlainText(info.alias)))
                    val emailSection = profile.sectionList.firstOrNull { it.type.isEmail() } as? ProfileData.SectionEmail
                    if (emailSection != null) {
                        var email = emailSection.email
                        val atIndex = email.indexOf('@')
                        // Mask the part before '@' except its first character
                        if (atIndex > 0) {
                            // For an '@' at index 4, the first character stays, three stars
                            // follow, and the '@' and everything after it are kept. An '@' at
                            // index 0 or no '@' (index -1) leaves the text unchanged.
                            email = email[0] + "*".repeat(atIndex - 1) + email.substring(atIndex)
                        }
                        add(InfoRowItem(2131886926, 2131231105, PlainText(email)))
                    }
                    add(StatusLabelItem(ProfileStatuses.statusLabelOf(info)))
                    if (editModeEnabled) {
                        // Built only once per presenter. If the stored nickname is empty, one
                        // generated from the first name replaces it and is saved right away.
                        if (nicknameState == null) {
                            val tracker = analytics as DefaultAnalyticsTracker
                            var nickname = tracker.profileMediator.getNickname()
                            if (nickname.isEmpty()) {
                                nickname = buildNicknameFromName()
                                tracker.profileMediator.saveNickname(nickname)
                            }
                            nicknameState = NicknameState(nickname, null, NicknameMode.EDIT, false)
                        }
                        // Non-null here because the block above assigns it whenever it was null.
                        add(nicknameState!!)
                        val personalData = profile.sectionList.firstOrNull { it.type.isPersonalData() } as? ProfileData.SectionPersonalData
                        if (personalData != null) {
                            // Missing name parts become empty strings, so the row appears whenever
                            // the personal-data section exists, even if it shows only a lone
                            // space.
                            val firstName = capitalizeFirst(personalData.firstName ?: "")
                            val lastName = capitalizeFirst(personalData.lastName ?: "")
                            add(InfoRowItem(2131887434, 2131231536, PlainText("$firstName $lastName")))
                        }
                        // Only the first address section is used.
                        val address = profile.sectionList.asSequence().filterIsInstance<ProfileData.SectionAddress>().firstOrNull()
                        // The row is left out only when there is neither an address section nor
                        // country data. Otherwise it appears, even with empty text if every part
                        // is blank.
                        val addressText = if (address == null && profile.countryData == null) {
                            null
                        } else {
                            val subStreet = address?.subStreet
                            val street = address?.street
                            // Drop a town or a state that overlaps the other one
                            val town = address?.let { section ->
                                section.town?.takeUnless { town ->
                                    section.state?.let { sectionState -> sectionState.contains(town, ignoreCase = true) } ?: false
                                }
                            }
                            // Town 'Ab' with state 'Ab Cd' keeps only the state. Town 'Ab Cd' with
                            // state 'Ab' keeps only the town. With an equal town and state, only
                            // the state stays: the town test drops the town, and the inequality
                            // check spares the state.
                            val state = address?.let { section ->
                                section.state?.takeUnless { sectionState ->
                                    (section.town?.let { town -> town.contains(sectionState, ignoreCase = true) } ?: false) &&
                                        !(section.town?.equals(sectionState, ignoreCase = true) ?: false)
                                }
                            }
                            // Parts are joined in this order with the default ', ' separator,
                            // skipping null and blank parts. Both the country data name and the
                            // address's own country can appear.
                            listOf(subStreet, street, town, state, profile.countryData?.name, address?.postCode, address?.country)
                                .filterNotNull()
                                .filter { !it.isBlank() }
                                .joinToString()
                        }
                        if (addressText != null) {
                            add(InfoRowItem(2131886125, 2131231020, PlainText(addressText)))
                        }
                    }
                }
                // Anything not COMPLETED, including a null status, counts as active; entries with
                // a null status are then dropped by toChallengeItem.
                val activeChallenges = challengeList?.filter { it.status != ChallengeStatus.COMPLETED } ?: emptyList()
                val completedChallenges = challengeList?.filter { it.status == ChallengeStatus.COMPLETED } ?: emptyList()
                // Only active items can carry the highlight.
                val activeItems = activeChallenges.mapNotNull { toChallengeItem(it, it.uuid == highlightedChallengeUuid) }
                val selectedItem = selectedChallenge?.let { toChallengeItem(it, false) }
                val claimedItem = claimedChallenge?.let { toChallengeItem(it, false) }
                val completedItems = completedChallenges.mapNotNull { toChallengeItem(it, false) }
                val challengeListState = ChallengeListState(isFirstLoad, activeItems, completedItems, selectedItem, claimedItem)
                val program = referralProgram
                // The block is visible only when rewardVisible is true and a program is loaded.
                // The text is the amount and currency separated by a space, or null without a
                // program.
                val referralState = ReferralProgramState(
                    rewardVisible && program != null,
                    program?.let { "${it.rewardAmount} ${it.rewardCurrency}" },
                )
                updateState(ProfileContentReducer(items, challengeListState, referralState, 23))
                return
            }
            is ScreenResumeEvent -> {
                // A set skipNextResume swallows exactly one resume. Otherwise the profile, profile
                // info and consents reload; challenges and the referral toggle are not reloaded
                // here.
                if (skipNextResume) {
                    skipNextResume = false
                } else {
                    dispatchEvent(ProfileLoadEvent)
                    dispatchEvent(ProfileInfoLoadEvent)
                    dispatchEvent(ProfileReloadEvent)
                }
                return
            }
            is NicknameSaveEvent -> {
                // The nickname coroutine is launched without a success handler or a progress
                // indicator.
                val request = launchCoroutineFor(action, NicknameEditCoroutine(this, null), 7)
                request.showsProgress = false
                request.launch()
                return
            }
            is NicknameEditStartEvent -> {
                // Starting, cancelling and closing the nickname edit all go through
                // submitNickname, which acts on the row's current end icon.
                submitNickname()
                return
            }
            is NicknameTextChangedEvent -> {
                // Leading spaces are dropped and the text is capped at 100 characters. So '  ab'
                // becomes 'ab' with the DONE icon, and '   ' becomes empty with the USE_NAME icon.
                val trimmedStart = action.text.trimStart()
                val finalText = trimmedStart.take(100)
                // Throws if no nickname row has been built yet, so text changes must follow an
                // edit-mode rebuild.
                val currentNickname = nicknameState!!
                nicknameState = currentNickname.copy(
                    textFieldValue = finalText,
                    endIconState = if (finalText.isBlank()) NicknameMode.USE_NAME else NicknameMode.DONE,
                    requestFocus = false,
                )
                dispatchEvent(currentState)
                return
            }
            is PageChangedEvent -> {
                updateState(PageChangeReducer(14, action))
                return
            }
            is ChallengeClickedEvent -> {
                // Click handling runs in OnChallengeClicked, which receives the clicked event,
                // with no progress indicator.
                val request = launchCoroutineFor(action, OnChallengeClicked(this, action, null), 7)
                request.showsProgress = false
                request.launch()
                return
            }
            is ChallengeClaimRewardEvent -> {
                val challenge = action.challenge
                // The claim coroutine gets ClaimRewardCallback and ChallengeState(this, 6) as its
                // two handlers.
                launchCoroutineFor(action, ClaimRewardAction(this, challenge, null), 3)
                    .launchWithErrorHandler(ClaimRewardCallback(4, this, challenge), ChallengeState(this, 6))
                return
            }
            is RewardClaimedEvent -> {
                val currentChallenges = challenges
                // With no loaded challenges or an unknown uuid, only a rebuild happens. Otherwise
                // the found challenge becomes selected, and a COMPLETED copy becomes the claimed
                // item.
                if (currentChallenges != null && !currentChallenges.isEmpty()) {
                    if (currentChallenges.find { challenge -> challenge.uuid == action.challengeUuid } == null) {
                        dispatchEvent(currentState)
                        return
                    }
                    val currentChallenges2 = challenges
                    // The find above has just matched this uuid in the same list.
                    val foundChallenge = currentChallenges2?.first { challenge -> challenge.uuid == action.challengeUuid }
                    selectedChallenge = foundChallenge
                    claimedChallenge = foundChallenge?.copy(status = ChallengeStatus.COMPLETED)
                }
                dispatchEvent(currentState)
                return
            }
            is ClearErrorEvent -> {
                // Unlike ChallengeSelectionClearEvent, this keeps claimedChallenge and also moves
                // the pager to index 1 after the rebuild.
                challenges = null
                selectedChallenge = null
                dispatchEvent(currentState)
                updateState { state: BaseState -> (state as ProfileState).copy(challengesPageIndex = 1) }
                return
            }
            is ChallengeSelectionClearEvent -> {
                challenges = null
                selectedChallenge = null
                claimedChallenge = null
                dispatchEvent(currentState)
                return
            }
            is UuidClearEvent -> {
                highlightedChallengeUuid = null
                dispatchEvent(currentState)
                return
            }
            is ScreenPauseEvent -> {
                // Only the first pause after a ScreenStartEvent triggers the profile update; every
                // pause rebuilds.
                if (pendingNavigation) {
                    pendingNavigation = false
                    dispatchEvent(ProfileUpdateEvent)
                }
                dispatchEvent(currentState)
                return
            }
            is ScreenStopEvent -> {
                if (pendingNavigation) {
                    pendingNavigation = false
                    // When a stop comes before any pause, the pending flag is consumed here with
                    // IdleState instead of a profile update.
                    emitEffect(IdleState)
                }
                dispatchEvent(currentState)
                return
            }
            is CloseEvent -> {
                // Any pending nickname edit is committed before the screen is dismissed.
                submitNickname()
                emitEffect(DismissAction)
                return
            }
            is ScreenStartEvent -> {
                // Arms the one-shot flag handled by the next pause or stop.
                pendingNavigation = true
                emitEffect(TurnOnNotificationEffect.INSTANCE)
                return
            }
            is ProfileUpdateEvent -> {
                val request = launchCoroutineFor(action, ProfileUpdateCoroutine(this, null), 7)
                request.showsProgress = false
                // The update coroutine runs with ChallengeState(this, 0) and ChallengeState(this,
                // 1) as its two handlers.
                request.launchWithErrorHandler(ChallengeState(this, 0), ChallengeState(this, 1))
                return
            }
            is RewardInfoEvent -> {
                emitEffect(ConfirmEvent2)
                return
            }
            is NicknameCancelEvent -> {
                submitNickname()
                return
            }
            is InfoDismissEvent -> {
                updateState(InfoStateReducer(29))
                return
            }
            is ErrorRetryEvent -> {
                // Both this branch and ErrorEvent hide the verify-identity sheet; ErrorEvent also
                // emits ErrorText.
                updateState { state: BaseState -> (state as ProfileState).copy(showVerifyIdentitySheet = false) }
                return
            }
            is ErrorEvent -> {
                updateState { state: BaseState -> (state as ProfileState).copy(showVerifyIdentitySheet = false) }
                emitEffect(ErrorText)
                return
            }
            is HelpOpenEvent -> {
                emitEffect(FlowEventHandler)
                return
            }
            is SupportOpenEvent -> {
                emitEffect(CoroutineEventHandler)
                return
            }
            is BackEvent2 -> {
                // The permission dialog is shown through a state flag rather than a one-off
                // effect.
                updateState { state: BaseState -> (state as ProfileState).copy(showPermissionDialog = true) }
                return
            }
        }
    }

    companion object {
        /**
         * Maps a challenge to its list item, or to null when its status is null, which drops it
         * from every list built with mapNotNull. The reward is formatted with its currency code,
         * and the image gets a placeholder.
         */
        fun toChallengeItem(data: ChallengeData, highlighted: Boolean): ChallengeItemState? {
            val uuid = data.uuid
            val title = data.title
            val description = data.description
            val status = data.status ?: return null
            val rewardCurrency = data.rewardCurrency
            val rewardText = CurrencyFormatter.formatWithCode(data.rewardAmount, rewardCurrency)
            val image = UrlPlaceholder(data.image, 2131231552)
            return ChallengeItemState(uuid, title, description, status, rewardText, image, highlighted)
        }
    }

    /**
     * Reads the nickname row from the current view state, not from nicknameState, and returns
     * without a rebuild when the state has none. EDIT opens editing with focus requested, DONE
     * trims and saves the typed text, and USE_NAME saves a name-based nickname. Both saves return
     * to EDIT and show a message before the final rebuild.
     */
    fun submitNickname() {
        val items = (stateHolder.state.value as ProfileViewState).items
        val current = items.filterIsInstance<NicknameState>().firstOrNull() ?: return
        when (current.endIconState) {
            NicknameMode.EDIT -> {
                val currentStr = current.textValue
                nicknameState = current.copy(
                    textFieldValue = currentStr,
                    endIconState = if (currentStr.isBlank()) NicknameMode.USE_NAME else NicknameMode.DONE,
                    requestFocus = true,
                )
            }
            NicknameMode.DONE -> {
                // A null typed value ends the call without saving or rebuilding.
                val typed = current.textFieldValue ?: return
                val trimmedInput = typed.trim()
                nicknameState = current.copy(trimmedInput, null, NicknameMode.EDIT, false)
                (analytics as DefaultAnalyticsTracker).profileMediator.saveNickname(trimmedInput)
                showMessage(MessageEffect(2131887564, ErrorType.INFO))
            }
            NicknameMode.USE_NAME -> {
                val generated = buildNicknameFromName()
                nicknameState = current.copy(generated, null, NicknameMode.EDIT, false)
                (analytics as DefaultAnalyticsTracker).profileMediator.saveNickname(generated)
                showMessage(MessageEffect(2131887564, ErrorType.INFO))
            }
        }
        dispatchEvent(LoadedState)
    }

    /**
     * Returns an empty string when the profile data, the personal-data section or its typed form
     * is missing.
     */
    fun buildNicknameFromName(): String {
        val profileData = profileData ?: return ""
        val sectionList = profileData.sectionList ?: return ""
        
        val sectionData = sectionList.find { profileSection ->
            profileSection.type.isPersonalData()
        } ?: return ""

        if (sectionData !is ProfileData.SectionPersonalData) return ""

        val firstName = sectionData.firstName ?: ""
        
        // First non-blank word of the first name, lowercased and then capitalized
        val firstNameFirstPart = firstName.split(' ').firstOrNull { part -> !part.isBlank() }

        if (firstNameFirstPart != null) {
            return capitalizeFirst(firstNameFirstPart.lowercase(Locale.ROOT)).trim()
        }

        // No non-blank word: fall back to the trimmed first name
        val safeFirstName = sectionData.firstName ?: return ""
        return safeFirstName.trim()
    }

    /**
     * Builds the presenter from the app's graph: its interactor over the mediators it reads (as the
     * graph builds the other screens' use cases), the app's dispatchers, nothing loaded yet, and the
     * screen's managers.
     */
    object Factory : ViewModelProvider.Factory {
        /**
         * modelClass is not checked: the result is always a ProfilePresenter cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every dependency comes from the app component, and each provider result is cast to
            // the type the constructor expects.
            val graph = AppComponentHolder.instance.getComponent()
            val interactor = DefaultAnalyticsTracker(
                graph.fiatWalletStore.get() as MetaRepository,
                graph.authMediatorDelegate.get() as AuthMediator,
                graph.profileMediatorProvider.get() as ProfileMediator,
                graph.challengeMediatorProvider.get() as ChallengeMediator,
                graph.consentMediatorProvider.get() as ConsentMediator,
                graph.featureFlagsMediator.get() as FeatureToggleMediator,
                graph.referralRepositoryProvider.get() as ReferralProgramRepository,
            )
            // This mediator is assigned after construction rather than passed to the constructor.
            interactor.transactionOnHoldMediator = graph.transactionOnHoldMediatorProvider.get() as TransactionOnHoldMediator
            // Starts with no items, page index 0, an empty challenges state, a hidden referral
            // block and two false flags.
            val initialState = ProfileState(
                emptyList(),
                0,
                ChallengesState(null, null, null, null, null),
                ReferralProgramState(false, null),
                false,
                false,
            )
            return ProfilePresenter(graph.dispatcherProvider.get() as AppDispatchers, interactor, initialState).apply {
                // The screen-view and event-flow managers are set on the new presenter before it
                // is returned.
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
    }
}

