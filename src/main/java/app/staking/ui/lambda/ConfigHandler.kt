package app.staking.ui.lambda

import app.staking.ui.StakeState

/**
 * The project case of app.staking.ui.ConfigHandler that the staking screen builds (that merged
 * callback stays out: its other cases are kotlinx-datetime's format definitions, the chat SDK's
 * and an HTTP client's install block): kind 0 selects the stake state's title. Same kind, same body.
 */
class ConfigHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as StakeState).titleProvider
        else -> {
            p1!!
            Unit
        }
    }
}
