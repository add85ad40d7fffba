package app.earn

import app.state.BaseState

/**
 * The earn screen's state (the staking overview): [showDialog] is raised while the offers or the
 * stakings load, [list] holds the rows of the selected tab and [hideBalance] follows the
 * privacy setting. ViewModelFactory case 15 starts it with both flags false and no rows.
 */
data class EarnState(
    val showDialog: Boolean,
    val list: List<Item>,
    val hideBalance: Boolean,
) : BaseState()
