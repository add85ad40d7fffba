/*
 * An action carrying a new messaging theme; equality and hash use only theme, and the view model
 * ignores it when the theme is already current.
 */
package app.velvelor

import app.messaging.MessagingTheme

class RefreshTheme(val theme: MessagingTheme ) : BluetoothProbe {

    override fun toString() = "RefreshTheme(theme=$theme)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshTheme) return false
        if (theme != other.theme) return false
        return true
    }

    override fun hashCode(): Int {
        return theme.hashCode()
    }
}
