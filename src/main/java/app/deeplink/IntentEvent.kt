/*
 * Deeplink event wrapping an Intent; toString prints the wrapped intent.
 */
package app.deeplink

import android.content.Intent

data class IntentEvent(
    val intent: Intent,
) : DeeplinkEvent {
    override fun toString(): String = "IntentEvent(intent=$intent)"
}
