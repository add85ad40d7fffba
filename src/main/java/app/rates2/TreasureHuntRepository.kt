package app.rates2

import app.holder.TaggedHolder
import retrofit2.HttpException as ApiException
import repositories.TreasureHuntRepository as TreasureHuntRepository2
import app.repository.TreasureHuntPreferences
import app.repository.TreasureHuntRepository as TreasureHuntRemoteDataSource
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntChallenges
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of [TreasureHuntRepository2] that bridges remote and local sources.
 *
 * Responsibilities include:
 * 1. Mutex-guarded fetching and caching of [TreasureHuntChallenges] and [TreasureHuntStatus].
 * 2. Handling 422 errors by storing an "unavailable" fallback state.
 *
 * The [loadChallenges] and [loadStatus] methods update the backing flows of the local source,
 * which [observeStatus] and the refresh methods observe.
 *
 * ## Dependencies
 *
 * - [treasureHuntRemoteDataSource]: Network layer for TreasureHunt endpoints.
 * - [treasureHuntLocalDataSource]: Local caching layer.
 * - [PreferenceReader]: Provides the current `userId`.
 */
class TreasureHuntRepository(
  private val treasureHuntRemoteDataSource: TreasureHuntRemoteDataSource,
  private val treasureHuntLocalDataSource: TreasureHuntPreferences
) : TaggedHolder(17), TreasureHuntRepository2 {

  /**
   * Set only by loadStatus on a non-422 failure and never cleared in this class, so observeStatus
   * stops triggering loads once it is set.
   */
  var hasError = false

  /**
   * Separate locks let status and challenges loads overlap, while concurrent calls to the same
   * load run one at a time.
   */
  private val statusChannel = Mutex()
  private val challengesChannel = Mutex()

  /**
   * Read as each request goes out: the signed-in profile's uuid, which every campaign call takes as
   * its profileUuid (a screen before sign-in, the e-mail link's deeplink screen, builds the repository).
   */
  val userId get() = treasureHuntLocalDataSource.preferenceStorage.profileUuid()

  /**
   * Internal suspending method to fetch challenges.
   *
   * **Concurrency:** Guarded by [challengesChannel].
   *
   * **Error Handling:** Catches [ApiException] with code 422 and sets it to
   * [TreasureHuntChallenges.unavailable]. Other exceptions are rethrown.
   *
   * @param fresh If true, bypasses cache validation and forces a remote fetch.
   */
  override suspend fun loadChallenges(fresh: Boolean) {
    challengesChannel.withLock {
      val hasCached = treasureHuntLocalDataSource.treasureHuntCache.awaitSecondaryPresent()
      // Without fresh, the remote call is skipped whenever awaitSecondaryPresent reports true.
      if (hasCached && !fresh) {
        return
      }

      val remoteChallenges = try {
        treasureHuntRemoteDataSource.getTreasureHuntProgress(userId)
      } catch (err: ApiException) {
        // Only 422 is turned into a stored fallback; any other error leaves the cache untouched
        // and reaches the caller.
        if (err.code() != 422) {
          throw err
        }
        TreasureHuntChallenges.unavailable()
      }

      treasureHuntLocalDataSource.treasureHuntCache.secondaryFlow.value = remoteChallenges
    }
  }

  /**
   * Internal suspending method to fetch the Treasure Hunt status and rewards.
   *
   * **Concurrency:** Guarded by [statusChannel].
   *
   * **Error Handling:** Catches [ApiException] with code 422 and sets it to
   * [TreasureHuntStatus.unavailable]. Sets [hasError] flag and rethrows on any other code.
   */
  override suspend fun loadStatus() {
    statusChannel.withLock {
      if (!treasureHuntLocalDataSource.treasureHuntCache.awaitPrimaryPresent()) {
        val remoteStatus = try {
          treasureHuntRemoteDataSource.getCaughtTreasureHoopsRewards(userId)
        } catch (err: ApiException) {
          if (err.code() != 422) {
            // Set before rethrowing so HuntStatusLambda stops requesting loads on later null
            // emissions.
            hasError = true
            throw err
          }
          TreasureHuntStatus.unavailable()
        }

        treasureHuntLocalDataSource.treasureHuntCache.primaryFlow.value = remoteStatus
      }
    }
  }

  /**
   * Loads challenges if none are cached and suspends until a non-null
   * [TreasureHuntChallenges] is available.
   *
   * @return The loaded [TreasureHuntChallenges].
   */
  override suspend fun refreshChallenges(): TreasureHuntChallenges {
    loadChallenges(fresh = false)
    // Suspends until secondaryFlow holds a non-null value, so this returns only after some value
    // has been stored there.
    return treasureHuntLocalDataSource.treasureHuntCache.secondaryFlow.filterNotNull().first() as TreasureHuntChallenges
  }

  /**
   * A reactive observable [Flow] of the non-null [TreasureHuntStatus] values.
   *
   * Triggers [loadStatus] whenever the cache emits null and no error has been recorded.
   */
  override fun observeStatus(): Flow<TreasureHuntStatus> =
    (treasureHuntLocalDataSource.treasureHuntCache.primaryFlow as Flow<TreasureHuntStatus?>).onEach {
      // Runs before filterNotNull so null emissions trigger a load, whose result then arrives
      // through primaryFlow; a non-422 failure propagates to the collector.
      HuntStatusLambda(this).invoke(it)
    }.filterNotNull()

  /**
   * Forces a fresh fetch of challenges from the remote source and suspends until a
   * non-null [TreasureHuntChallenges] is available.
   *
   * @return The freshly loaded [TreasureHuntChallenges].
   */
  override suspend fun forceRefreshChallenges(): TreasureHuntChallenges {
    loadChallenges(fresh = true)
    // Waits for a non-null value; an exception from the fresh load propagates before this line.
    return treasureHuntLocalDataSource.treasureHuntCache.secondaryFlow.filterNotNull().first() as TreasureHuntChallenges
  }

  /** The campaign's remote source, which the MelriZo mediator calls directly. */
  val remoteDataSource: TreasureHuntRemoteDataSource get() = treasureHuntRemoteDataSource
}
