/*
 * A function object that rebuilds a web-view rendering for one VelveLorState and load status. Kind
 * 0 takes a VelveLorRendering, creates a fresh ContextHolder wired to the owner's callbacks, and
 * delegates the state to a second mapper of kind 1 with the same arguments. Any other kind takes a
 * RenderingState and copies it with the status, the theme colors, the title and the url.
 */
package app.velvelor

import app.webview2.VelveLorRendering
import app.webview2.ContextHolder
import app.webview2.LoadStatus
import app.webview2.RenderingState

class RenderingMapper(val owner: VelveLorBottomSheetFragment, val state: VelveLorState, val status: LoadStatus, val kind :Int)
                : (Any?)-> Any {
    override fun invoke(p1: Any?): Any {
        return when(kind){
            0-> {
                val rendering = p1 as VelveLorRendering
                VelveLorRendering(ContextHolder(0).apply {
                    state = rendering.state
                    state = RenderingMapper(owner, this@RenderingMapper.state, status, 1).invoke(state) as RenderingState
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
            else-> {
                val renderingState = p1 as RenderingState
                // Fails if the feature flag manager has not been set yet.
                owner.featureFlagManager
                with(state.messagingTheme) {
                    // The arguments are positional; the primary and background colors each fill
                    // two slots.
                    RenderingState.copyWithDefaults(
                        renderingState, status, primaryColor, onPrimaryColor, backgroundColor, primaryColor,
                        onBackgroundColor, actionColor, backgroundColor, state.title, state.url, false, 256)
                }
            }
        }
    }
}
