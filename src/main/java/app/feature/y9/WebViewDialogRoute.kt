/*
 * Renders a web view dialog for a navigation entry. It rebuilds the route object from the entry's
 * arguments and the destination's argument types, then passes the decoded route's b field as the
 * URL to WebViewScreen, along with a dismiss action tied to the nav controller. Kind picks which
 * route class is decoded and which NavControllerAction variant dismisses: 0 selects
 * RememberMeScreen with variant 2, and any other value selects SaveCardScreen with variant 4.
 */
package app.feature.y9

import actions.NavControllerAction
import android.os.Bundle
import app.support.RememberMeScreen
import com.garvatro.components.rememberme.model.SaveCardScreen
import functions.Lambda3
import kotlin.collections.L_2
import kotlin.collections.M_2
import navigation.NavArgument
import navigation.NavBackStackEntry
import navigation.NavHostController
import routes.RouteDecoder
import app.support.WebViewScreen
import androidx.compose.runtime.Composer

class WebViewDialogRoute(
    val navController: NavHostController,
    val kind: Int,
) : Lambda3 {
    override fun invoke(
        entry: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val backStackEntry = entry as NavBackStackEntry
        val composerRef = composer as Composer
        changed as Int
        when (kind) {
            0 -> {
                // A missing arguments bundle is replaced by an empty one, so the decoder never
                // receives null.
                var arguments: Bundle? = backStackEntry.arguments()
                if (arguments == null) {
                    arguments = Bundle()
                }
                val argumentTypes = M_2.o(backStackEntry.destination.arguments)
                // Copies each destination argument's type into a map keyed by argument name, which
                // is passed to the decoder along with the bundle.
                val typeMap = LinkedHashMap<Any?, Any?>(L_2.a(argumentTypes.size))
                for (argument in argumentTypes.entries) {
                    typeMap[argument.key] = (argument.value as NavArgument).type
                }
                // The decoded object is cast to the route class, so the serializer passed must
                // match that class.
                val url = (
                    RouteDecoder.decode(
                        RememberMeScreen.WebViewDialog.serializer(),
                        arguments,
                        typeMap,
                    ) as RememberMeScreen.WebViewDialog
                    ).b
                val composerImpl = composerRef as Composer
                // The dismiss action is remembered and rebuilt only when navController changes or
                // nothing is stored yet, so recompositions reuse one instance.
                val controllerChanged = composerImpl.changed(navController)
                var onDismissRequest = composerImpl.rememberedValue()
                if (controllerChanged || onDismissRequest === Composer.Empty) {
                    onDismissRequest = NavControllerAction(navController, 2)
                    composerImpl.updateRememberedValue(onDismissRequest)
                }
                WebViewScreen.show(url, onDismissRequest as Function0<Unit>, composerImpl, 0)
                return Unit
            }
            else -> {
                // Same steps as kind 0, but decoding with SaveCardScreen's serializer and
                // dismissing with variant 4 instead of 2.
                var arguments: Bundle? = backStackEntry.arguments()
                if (arguments == null) {
                    arguments = Bundle()
                }
                val argumentTypes = M_2.o(backStackEntry.destination.arguments)
                val typeMap = LinkedHashMap<Any?, Any?>(L_2.a(argumentTypes.size))
                for (argument in argumentTypes.entries) {
                    typeMap[argument.key] = (argument.value as NavArgument).type
                }
                val url = (
                    RouteDecoder.decode(
                        SaveCardScreen.WebViewDialog.serializer(),
                        arguments,
                        typeMap,
                    ) as SaveCardScreen.WebViewDialog
                    ).b
                val composerImpl = composerRef as Composer
                val controllerChanged = composerImpl.changed(navController)
                var onDismissRequest = composerImpl.rememberedValue()
                if (controllerChanged || onDismissRequest === Composer.Empty) {
                    onDismissRequest = NavControllerAction(navController, 4)
                    composerImpl.updateRememberedValue(onDismissRequest)
                }
                WebViewScreen.show(url, onDismissRequest as Function0<Unit>, composerImpl, 0)
                return Unit
            }
        }
    }
}
