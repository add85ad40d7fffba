package details

import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.enums.VengaLocale

/**
 * The payout details screen's state: the payout's id and amount, its two texts, the loading flag,
 * the detail rows and the locale amounts are formatted in.
 */
data class DetailsState(
    val payoutId: String?,
    val amount: Double?,
    val title: TextResolver,
    val subtitle: TextResolver,
    val isLoading: Boolean,
    val rows: List<String>,
    val vengaLocale: VengaLocale,
) : BaseState()
