/*
 * A zero-argument callback that sends a NavigateBackAction to the owner's view model: kinds 0 to 3
 * map to RETRY, ERROR, CLOSE and BACK, and every other kind maps to LOADED.
 */
package app.velvelor

class ActionInvoker(val owner: VelveLorBottomSheetFragment, val kind: Int): () -> Unit {
    override fun invoke() {
    when(kind){
        0-> owner.velveLorViewModel.handleAction(NavigateBackAction.RETRY)
        1-> owner.velveLorViewModel.handleAction(NavigateBackAction.ERROR)
        2-> owner.velveLorViewModel.handleAction(NavigateBackAction.CLOSE)
        3-> owner.velveLorViewModel.handleAction(NavigateBackAction.BACK)
        else -> owner.velveLorViewModel.handleAction(NavigateBackAction.LOADED)
    }
    }
}
