/*
 * Callable action that sends the host's nav controller to RememberMeRoute when invoked.
 */
package app.feature.ha

import app.support.RememberMeRoute
import navigation.NavigationHost

internal class RouteNavigationAction(
    private val navigator: NavigationHost,
) : () -> Unit {

    override fun invoke() {
        navigator.navController.navigate(RememberMeRoute)
    }

}
