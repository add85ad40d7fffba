package lambdas

import android.content.Intent
import app.buy.DepositFragment
import app.buy.OpenEvneLor
import app.evnelor.DepositScenario
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * A one-argument callback of the buy review, [kind] picks what it does with [target]:
 * 7 sends the screen's event to the review fragment ([target]); 8 puts the deposit's extras for
 * the buy (the fiat wallet of the OpenEvneLor effect [target]) into the intent it gets.
 */
class ArgumentLambda(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            7 -> (target as DepositFragment).sendEvent(argument as BaseEvent)
            8 -> {
                val intent = argument as Intent
                intent.putExtra("scenario", DepositScenario.BUY_CRYPTO)
                intent.putExtra("fiat_wallet_id", (target as OpenEvneLor).fiatWalletId)
                intent.putExtra("is_new_design", true)
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
