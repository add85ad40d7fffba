package app.ui.staking

import com.jalronex.domain.entities.data.staking.Staking

/** Orders a staking's periods newest first (by start date), as the rewards history lists them. */
class PeriodsComparator : Comparator<Staking.PreviousStaking> {
    override fun compare(a: Staking.PreviousStaking, b: Staking.PreviousStaking): Int =
        b.startDate.compareTo(a.startDate)
}
