/*
 * Forwards a picked value to navigation: kind 0 opens the country picker for a CountryPickerType,
 * and any other kind opens a web view dialog for a String.
 */
package address.ui

import com.garvatro.address.ui.navigation.Screen
import com.garvatro.components.rememberme.model.SaveCardScreen.WebViewDialog
import com.garvatro.components.ui.model.CountryPickerType

import routing.RouteController
import routing.RouteNavigation

class PickerCallback(
    val navigator: RouteController,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type fails the cast with a ClassCastException.
                RouteNavigation.navigate(navigator, Screen.CountryPicker(p0 as CountryPickerType), null, 6)
            }
            else -> {
                RouteNavigation.navigate(navigator, WebViewDialog(p0 as String), null, 6)
            }
        }
    }
}
