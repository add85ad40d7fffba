package schedule

import app.state.BaseState
import app.zenrirex.Frequency

/**
 * The recurring-buy schedule screen's state: the frequencies offered, the one selected, the
 * schedule being set up, the picker dialog, and the loading and confirm flags.
 */
data class ScheduleState(
    val frequencies: List<Frequency>,
    val selectedIndex: Int,
    val selection: ScheduleSelection,
    val dialog: ScheduleDialogState,
    val isLoading: Boolean,
    val isConfirmEnabled: Boolean,
) : BaseState()

/** The schedule being set up: nothing is chosen until the user picks it. */
data class ScheduleSelection(
    val frequency: Frequency?,
    val dayOfWeek: Int?,
    val dayOfMonth: Int?,
    val startDate: String?,
    val nextBuyDate: String?,
)

/** The schedule picker dialog: whether it shows, and for which frequency. */
data class ScheduleDialogState(val isVisible: Boolean, val frequency: Frequency?)
