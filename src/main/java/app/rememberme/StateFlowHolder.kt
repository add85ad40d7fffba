package app.rememberme

import Fq.x0_2
import Fq.z0_2

class StateFlowHolder<T>(val stateFlow: x0_2<T>) {

    /**
     * Built once at construction around the same stateFlow, so every reader shares this view.
     */
    val stateFlowView: z0_2<T> = z0_2(stateFlow)

}
