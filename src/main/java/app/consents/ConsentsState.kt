package app.consents

import app.state.BaseState

/**
 * The consents screen's state: whether the collect-consent prompt shows, and whether the document
 * was scrolled to its end (ConsentsBottomSheet enables its apply button only then).
 */
data class ConsentsState(
    val shouldDisplayCollectConsent: Boolean,
    val isScrolledToEnd: Boolean = false,
) : BaseState()
