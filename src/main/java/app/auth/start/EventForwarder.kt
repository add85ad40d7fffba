/*
 * Turns callback values into events for an AuthStartComponent. With kind 0 the value is an
 * OtpEvent mapped to a BaseEvent; with any other kind it is a captcha token string wrapped in
 * CaptchaSuccessEvent.
 */
package app.auth.start

import app.auth.start.ClearErrorEvent
import app.auth.otp.OtpChangedEvent2
import app.auth.otp.OtpEvent
import com.jalronex.application.ui.base.events.BaseEvent

class EventForwarder(
    private val sink: AuthStartComponent,
    private val kind: Int
) : (Any) -> Unit {

    /** Hands [value] on, as [invoke] does (the password step's call form). */
    fun forward(value: Any?) = invoke(value as Any)

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val event = p1 as OtpEvent
                val mapped: BaseEvent = when (event) {
                    is OtpChangedEvent2 -> AmountUiModel(event.value)
                    ClearErrorEvent -> BaseResultScope
                }
                sink.sendEvent(mapped)
            }
            else -> {
                // Every kind other than 0 takes this path, so the value must be a String or the
                // cast throws.
                val token = p1 as String
                sink.sendEvent(CaptchaSuccessEvent(token))
            }
        }
    }
}
