package app.ui.exchange

import androidx.compose.runtime.Composable
import app.support.sortSheet
import com.jalronex.domain.entities.data.sorting.SortingOption

/** The sort sheet of [options] with [active] checked, over this sheet's view model (its hide-zero switch). */
@Composable
internal fun SortingBottomSheet.BalanceSortingScreen(
    options: List<SortingOption>,
    active: SortingOption,
    onSelected: SortingOptionCallback,
    onHideZeroChanged: SortingOptionCallback,
) = sortSheet(options, active, onSelected, getViewModel(), onHideZeroChanged)
