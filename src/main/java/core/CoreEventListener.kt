package core

/**
 * The host that takes the steps' screen-wide events (auth.ShowLoading / auth.HideLoading).
 */
interface CoreEventListener {
    fun onEvent(event: CoreEvent)
}
