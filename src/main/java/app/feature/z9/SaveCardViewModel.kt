package app.feature.z9

import Cq.G0
import Cq.T_2
import Cq.z_2
import account.CheckIsAccountAvailableUseCase
import androidx.lifecycle.p0_2

/**
 * Holds the account check, the state holder, a network dispatcher, and a job that starts as null.
 */
class SaveCardViewModel(
    val checkIsAccountAvailableUseCase: CheckIsAccountAvailableUseCase,
    val repository: SaveCardStateHolder
) : p0_2() {

    init {
        // Touches the default dispatcher holder before the IO dispatcher is read.
        T_2.a
    }

    val networkDispatcher: z_2 = Jq.d_2.c
    var job: G0? = null
}
