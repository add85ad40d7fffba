/*
 * Tracks a treasure hunt event for the current profile and publishes its state through flows. A
 * coroutine started at construction loads the event start and end dates, fetches the challenges,
 * and publishes which hunt items are caught, their reward texts and the total reward. It then
 * works out whether the event is active and checks that again once, just after the end time. Each
 * challenges response also refills challengeUuidMap, which catchChallenge uses to turn an item
 * index into the challenge uuid it sends to the remote data source. Preference keys end with the
 * profile uuid, so the flags are kept per profile.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntCatchResult
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntChallenges
import com.jalronex.domain.enums.melrizo.MelriZoType
import com.jalronex.domain.mediators.MelriZoMediator
import app.datetime.DateFormat
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repositories.FeatureToggleRepository
import repositories.TreasureHuntRepository
import app.rates2.TreasureHuntRepository as TreasureHuntRepositoryImpl
import app.storage.PersistentPreferenceStorage
import app.storage.PreferenceStorage
import api.CampaignApi

class MelriZoMediatorImpl(
    private val persistentPreferenceStorage: PersistentPreferenceStorage,
    private val preferenceStorage: PreferenceStorage,
    private val treasureHuntRepository: TreasureHuntRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    dispatchers: AppDispatchers,
) : MelriZoMediator, BaseMediatorImpl(dispatchers) {

    companion object {
        private const val CHALLENGE_STATUS_CAUGHT = "CAUGHT"
    }

    /**
     * Stays null until loadEventDates succeeds; while it is null, emitEventActiveState reports the
     * event as inactive.
     */
    private var eventStartTime: DateTime? = null

    /**
     * When this is null, getEventEnds falls back to the current time, so the range start..<now
     * never contains now.
     */
    private var eventEndTime: DateTime? = null

    /**
     * Starts with six false slots, then is replaced by a list with one slot per MelriZoType entry,
     * indexed by ordinal.
     */
    private val tiosFoundStateFlow = MutableStateFlow<List<Boolean>>(List(6) { false })
    private val tioRewardListStateFlow = MutableStateFlow<List<String?>>(List<String?>(6) { null })
    /**
     * Null means the state is not decided yet; subscribeIsEventActive drops nulls, so subscribers
     * wait for the first real result.
     */
    private val melriZoActiveStateFlow = MutableStateFlow<Boolean?>(null)
    private val backendRewardEarnedStateFlow = MutableStateFlow("")

    /**
     * Replaced as a whole on each response, so an index whose challenge is missing from the latest
     * response makes catchChallenge throw.
     */
    private var challengeUuidMap: Map<MelriZoType, String> = emptyMap()

    /**
     * Because of replay = 1, an emission made before anyone collects is kept, so readyForShowHunt
     * returns at once afterwards. DROP_OLDEST lets tryEmit always succeed.
     */
    private val startHuntFlow = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override suspend fun activateTreasureHuntEvent() {
        // Casts to the concrete repository to reach its remote API and user id; any other
        // implementation makes this cast throw ClassCastException.
        val repo = treasureHuntRepository as TreasureHuntRepositoryImpl
        repo.remoteDataSource.api.activateEvent(repo.userId, "saint-jordi-hunt")
    }

    override suspend fun catchChallenge(index: Int): TreasureHuntCatchResult {
        // Throws for an index outside MelriZoType.entries, and for a type with no challenge from
        // the last response.
        val tioType = MelriZoType.entries[index]
        val uuid = challengeUuidMap[tioType]
            ?: error("Challenge UUID not found for $tioType")
        val repo = treasureHuntRepository as TreasureHuntRepositoryImpl
        return repo.remoteDataSource.getTreasureHuntDetails(repo.userId, uuid)
    }

    override fun getTiosFoundCount(): Int = tiosFoundStateFlow.value.count { it }

    private fun readTioEventFinishedShown(): Boolean {
        return persistentPreferenceStorage.getBoolean(
            alias = "tios_event_finished_shown_extended${getProfileUuid()}",
        ) ?: false
    }

    override fun isTioFound(index: Int): Boolean {
        // An index out of range reads as not found instead of throwing.
        return tiosFoundStateFlow.value.getOrElse(index) { false }
    }

    override fun notifyReadyForShowHuntIfNeeded() {
        startHuntFlow.tryEmit(Unit)
    }

    override suspend fun readyForShowHunt() {
        // A null toggle value counts as disabled.
        val isEnabled = featureToggleRepository.isToggleEnabled(FeatureToggles.ZERO_FEES.key)
            .map { it == true }
            .first()
        if (!isEnabled) return
        if (persistentPreferenceStorage.getBoolean(
                alias = "zero_fee_video_shown${getProfileUuid()}",
            ) == true
        ) {
            return
        }
        // Suspends until an emission arrives or one is replayed; after the first emission, every
        // later call returns straight away.
        startHuntFlow.first()
    }

    override suspend fun refreshChallenges() {
        val challenges = treasureHuntRepository.forceRefreshChallenges()
        applyChallengesResponse(challenges)
    }

    private fun storeTioEventFinishedShown(value: Boolean) {
        return persistentPreferenceStorage.putBoolean(
            alias = "tios_event_finished_shown_extended${getProfileUuid()}",
            value = value,
        )
    }

    override fun subscribeIsEventActive(): Flow<Boolean> {
        return melriZoActiveStateFlow.filterNotNull()
    }

    override fun subscribeRewardsGathered(): Flow<String> {
        return backendRewardEarnedStateFlow
    }

    override fun subscribeTioFoundList(): Flow<List<Boolean>> {
        return tiosFoundStateFlow
    }

    override fun subscribeTioRewardList(): Flow<List<String?>> {
        return tioRewardListStateFlow
    }

    init {
        // If any step throws, the event is marked inactive, and whatever the earlier steps already
        // published stays as it is. The end-of-event wait also runs inside this coroutine.
        mediatorScope.launch {
            try {
                loadEventDates()
                val challenges = treasureHuntRepository.refreshChallenges()
                applyChallengesResponse(challenges)
                emitEventActiveState()
                scheduleEventEndStateUpdateIfNeeded()
            } catch (_: Exception) {
                melriZoActiveStateFlow.value = false
            }
        }
    }

    private suspend fun applyChallengesResponse(response: TreasureHuntChallenges) {
        // The lists are built fresh each time, so a challenge that is no longer caught goes back
        // to false with no reward.
        val foundList = MutableList(MelriZoType.entries.size) { false }
        val rewardList = MutableList<String?>(MelriZoType.entries.size) { null }
        val uuidMap = mutableMapOf<MelriZoType, String>()

        for (challenge in response.challenges) {
            // Challenges whose order matches no MelriZoType are skipped; for duplicates the last
            // one wins.
            val tioType = MelriZoType.findByOrder(challenge.order) ?: continue
            uuidMap[tioType] = challenge.uuid
            if (challenge.status == CHALLENGE_STATUS_CAUGHT) {
                foundList[tioType.ordinal] = true
                // For example, rewardAmount "5.00" with currency "EUR" gives "5 EUR".
                rewardList[tioType.ordinal] = "${formatAmount(challenge.rewardAmount)} ${challenge.rewardCurrency}"
            }
        }

        // The found list is assigned last, so when its collectors run, the uuids and rewards
        // already match the new response.
        challengeUuidMap = uuidMap
        backendRewardEarnedStateFlow.value = formatAmount(response.progress.totalRewardEarned)
        tioRewardListStateFlow.value = rewardList
        tiosFoundStateFlow.value = foundList
    }

    private fun formatAmount(value: String?): String {
        // A null or unparsable amount gives "0".
        val parsed = value?.toBigDecimalOrNull() ?: return "0"
        // A zero of any scale, such as "0.00", becomes "0". Other values lose their trailing
        // zeros: "12.500" gives "12.5", and "100" becomes 1E+2, which toPlainString writes out
        // again as "100".
        val target = if (parsed.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            parsed.stripTrailingZeros()
        }
        return target.toPlainString()
    }

    @Suppress("ReturnCount")
    private suspend fun emitEventActiveState() {
        val start = eventStartTime ?: run {
            melriZoActiveStateFlow.value = false
            return
        }

        val end = getEventEnds()
        // The range is half-open, so the exact end instant already counts as inactive.
        val active = DateTime() in start..<end
        melriZoActiveStateFlow.value = active
    }

    private fun getEventEnds(): DateTime {
        return eventEndTime ?: DateTime()
    }

    private fun getProfileUuid(): String = preferenceStorage.readProfileUuid()

    private suspend fun loadEventDates() {
        val status = treasureHuntRepository.observeStatus().first()
        // Both dates are parsed with the same format; any exception thrown here reaches the catch
        // in init.
        eventStartTime = DateTime(status.startDate, DateFormat.DD_MM_YYYY_HH_MM)
        eventEndTime = DateTime(status.endDate, DateFormat.DD_MM_YYYY_HH_MM)
    }

    @OptIn(ExperimentalTime::class)
    private suspend fun scheduleEventEndStateUpdateIfNeeded() {
        val now = Clock.System.now()
        // Compares an Instant with a DateTime through the private compareTo extension at the end
        // of the file.
        if (now >= getEventEnds()) return
        // Wait until one second past the event end, then refresh the active state
        delay(getEventEnds() - DateTime() + 1.seconds)
        emitEventActiveState()
    }

    /**
     * Stored in persistent storage per profile; a value that was never stored reads as false.
     */
    override var isTioEventFinishedShown: Boolean
        get() = readTioEventFinishedShown()
        set(value) = storeTioEventFinishedShown(value)
}

/** The campaign activation under the name the mediator calls it by. */
private suspend fun CampaignApi.activateEvent(profileUuid: String, slug: String) = activateCampaign(profileUuid, slug)

/** An instant against a DateTime, by their instants. */
@OptIn(ExperimentalTime::class)
private operator fun kotlin.time.Instant.compareTo(other: DateTime): Int = compareTo(other.instant)

/** The time from [other] to this one. */
@OptIn(ExperimentalTime::class)
private operator fun DateTime.minus(other: DateTime): kotlin.time.Duration = instant - other.instant
