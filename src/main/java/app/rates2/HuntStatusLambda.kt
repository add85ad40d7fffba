/*
 * Loads the treasure-hunt status only when the observed status is null and no earlier load has
 * failed.
 */
package app.rates2

import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus

class HuntStatusLambda(
  private val repository: TreasureHuntRepository
) {
  suspend operator fun invoke(status: TreasureHuntStatus?) {
    val shouldLoad = status == null && !repository.hasError
    if (shouldLoad) {
      repository.loadStatus()
    }
  }
}
