package app.guide.viewmodel

/** The article viewer's own actions, which GuideViewModel.handleAction takes. */
sealed interface GuideArticleEvent : DismissAction {
    /** Back: the previous article of the back stack (the host closes the viewer when none is left). */
    data object GoBack : GuideArticleEvent

    /** Loads the shown address again, after a failure. */
    data object Retry : GuideArticleEvent

    /** Shares the shown article's address. */
    data object Share : GuideArticleEvent

    companion object {
        /** [GoBack] under the name the system back press (MultiBackCallback) gives it. */
        val ShowPrevious: GuideArticleEvent get() = GoBack
    }
}
