package referral

import app.ui.screens3.TermsAccepted
import com.jalronex.application.ui.base.events.BaseEvent

/** The referral terms sheet's events to the invite screen. */
object GrowGeminiActionEvent {
    /** The terms were accepted. */
    val accept: BaseEvent get() = TermsAccepted
}
