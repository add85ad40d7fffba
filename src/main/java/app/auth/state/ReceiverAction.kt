/*
 * Runs one of two no-argument actions on a receiver bound through Kotlin's
 * AdaptedFunctionReference, chosen by id.
 */
package app.auth.state

import androidx.lifecycle.h0_2
import app.back.BackDispatcher
import app.viewmodel3.ExchangeViewModel
import kotlin.jvm.internal.AdaptedFunctionReference as a_2

class ReceiverAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : a_2(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Id 0 passes a new LaunchedBlock for the ExchangeViewModel, along with h0_2.j of that view
     * model, to Cq.G_2.B. Every other id calls dispatchBackPressed on a BackDispatcher, and a
     * receiver of the wrong type fails at the cast.
     */
    override fun invoke(): Unit = when (id) {
        0 -> {
            val receiver = this.receiver as ExchangeViewModel
            Cq.G_2.B(h0_2.j(receiver), null, null, LaunchedBlock(receiver, null, 3), 3)
            Unit
        }
        else -> (this.receiver as BackDispatcher).dispatchBackPressed()
    }
}
