package frequency

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalronex.application.R

/** The words a recurring buy's frequency is shown in (the buy success screen's frequency row). */
object FrequencyLabels {
    /** Monthly is the one frequency the recurring buys offer; another shows as the backend names it. */
    @Composable
    fun label(frequency: RecurringFrequency): String =
        if (frequency.value == "MONTHLY") stringResource(R.string.zenrirex_monthly) else frequency.value
}
