/*
 * A function object whose kind picks what it does with its argument. Kind 0 sends a BackEvent3
 * with a nullable string to the owner's view model, and kind 1 sends an UpdateUrl. Any other kind
 * rebuilds a VelveLorRendering around the owner's callbacks.
 */
package app.velvelor

import app.webview2.VelveLorRendering
import app.webview2.ContextHolder
import app.webview2.RenderingState
import app.form.DefaultLambda

class ActionHandler(val owner: VelveLorBottomSheetFragment, val kind: Int
):(Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when(kind){
            0->owner.velveLorViewModel.handleAction(BackEvent3(p1 as String?))
            1->owner.velveLorViewModel.handleAction(UpdateUrl(p1 as String))
            else-> {
                val rendering = p1 as VelveLorRendering
                // A fresh ContextHolder copies the old state, passes it through DefaultLambda(17)
                // and wires the owner's handlers; the close button and SDK close share
                // onWebSdkClose.
                VelveLorRendering(ContextHolder(0).apply {
                    state = rendering.state
                    state = DefaultLambda(17).invoke(state) as RenderingState
                    onWebSdkUpdateTitle = owner.onWebSdkUpdateTitle
                    onWebViewError = owner.onWebViewError
                    onWebSdkClose = owner.onWebSdkClose
                    onCloseButtonClicked = owner.onWebSdkClose
                    onRetryButtonClicked = owner.onRetryButtonClicked
                    onUrlUpdated = owner.onUrlUpdated
                    onPageLoadingComplete = owner.onPageLoadingComplete
                    onBackButtonClicked = owner.onBackButtonClicked
                })
            }
        }
    }

}
