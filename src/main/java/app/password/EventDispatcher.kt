/*
 * Wraps a raw UI value in an event picked by kind (0 focus change, 1 repeat text, any other
 * biometric switch) and forwards it to the callback.
 */
package app.password

import app.settings.security.BiometricSwitchChanged

class EventDispatcher(
    private val callback: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> callback.invoke(PasswordFocusChangedEvent(p1 as Boolean))
            1 -> callback.invoke(PasswordRepeatChangedEvent(p1 as String))
            else -> callback.invoke(BiometricSwitchChanged(p1 as Boolean))
        }
        // Unit is returned whatever the callback yields.
        return Unit
    }
}
