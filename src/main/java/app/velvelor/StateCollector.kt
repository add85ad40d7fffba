/*
 * A collector whose kind picks what it handles. Kind 0 dismisses the owner on Action.DISMISS and
 * throws for any other action. Other kinds render each VelveLorState with LoadStatus SUCCESS,
 * FAILED or LOADING for OpenedFrom, ErrorState or CameraConfig, and skip IdleState.
 */
package app.velvelor

import Fq.k_2
import app.webview2.LoadStatus

class StateCollector(val owner: VelveLorBottomSheetFragment, val kind: Int
): k_2<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind){
            0->if (value as Action == Action.DISMISS) owner.dismiss() else throw NoWhenBranchMatchedException()
            else-> (value as VelveLorState).run {
                when (this@run) {
                    is OpenedFrom -> VelveLorBottomSheetFragment.renderState(owner, this@run, LoadStatus.SUCCESS)
                    is IdleState -> Unit
                    is ErrorState -> VelveLorBottomSheetFragment.renderState(owner, this@run, LoadStatus.FAILED)
                    is CameraConfig -> VelveLorBottomSheetFragment.renderState(owner, this@run, LoadStatus.LOADING)
                }
            }
        }

    }
}
