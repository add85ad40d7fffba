package app.zaldavex

import app.state.BaseState

/**
 * assets holds the rows shown on screen; loading may be null.
 */
data class ZaldaVexState(val loading: LoadingState?, val assets: List<AssetItem>) : BaseState() {
    /** [loading] under the name the sell screen reads. */
    val loadingState: LoadingState? get() = loading
}
