/*
 * Builds the navigation graph for the remember-me flow. When invoked with a NavGraphBuilder, it
 * wraps each screen's content in a ComposableLambdaImpl, creates a destination builder from the
 * navigator the graph's provider supplies, and adds that destination to the graph. The constructor
 * captures the shared nav controller, sheet state, DI component, view model, screen config and
 * callbacks, and gives each destination's content only the subset it needs. Every destination gets
 * an empty deep-link list, so none is reachable by deep link.
 */
package app.feature.y9

import com.garvatro.components.rememberme.di.DiComponent
import app.support.RememberMeScreen
import com.garvatro.components.rememberme.model.a_2
import com.garvatro.components.rememberme.model.b_2
import com.garvatro.components.rememberme.model.c_2
import com.garvatro.components.rememberme.model.d_2
import composenav.ComposableDestinationBuilder
import composenav.ComposeNavigator
import composenav.DialogDestinationBuilder
import composenav.DialogNavigator
import config.ScreenConfig
import destinations.NavDestinationBuilder
import dialog.DialogProperties
import dialogroute.DialogRouteContent
import functions.Lambda4
import kotlin.collections.M_2
import lambdas.ComposableLambdaImpl
import navigation.NavDeepLink
import navigation.NavGraphBuilder
import navigation.NavHostController
import runtime.SnapshotMutableState
import savedcard.ui.SavedCardSectionLambda
import sheet.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class RememberMeNavHost(
    val navController: NavHostController,
    val isEditingEmail: Boolean,
    val sheetState: SheetState,
    val modifier: Modifier,
    val diComponent: DiComponent,
    val viewModel: RememberMeViewModel,
    val header: Function2<Composer, Int, Unit>,
    dialogState: SnapshotMutableState,
    val config: ScreenConfig,
    val titleContent: Function2<Composer, Int, Unit>,
    val bodyContent: Lambda4,
    val footerContent: Function2<Composer, Int, Unit>,
    val onClose: Function0<Unit>,
    val onBack: Function0<Unit>,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Exposed as read-only State; the sheet destination reads its value to decide whether to
     * overlay the extra sheet.
     */
    val dialogState: State = dialogState

    // Registers three screen destinations and two dialog destinations on the graph.
    override fun invoke(navHost: NavGraphBuilder) {
        // Only the saved-card section receives the view model; it also gets the nav controller and
        // the email-editing flag.
        val savedCardContent = ComposableLambdaImpl(
            true,
            1724650843,
            SavedCardSectionLambda(navController, isEditingEmail, sheetState, modifier, diComponent, viewModel),
        )
        val savedCardTypeMap = M_2.d()
        val savedCardDeepLinks = emptyList<NavDeepLink>()
        // Navigators are fetched from the graph's provider, and each cast fails if the provider
        // returns a different navigator type.
        val provider = navHost.provider
        val savedCardDestination: NavDestinationBuilder = ComposableDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java) as ComposeNavigator,
            b_2::class,
            savedCardTypeMap,
            savedCardContent,
        )
        // The deep-link list is empty, so this loop adds nothing, and the same holds for each
        // destination below.
        for (deepLink in savedCardDeepLinks) {
            savedCardDestination.deepLink(deepLink)
        }
        navHost.destination(savedCardDestination)

        // Kind 0 selects the column-with-header branch of RememberMeSheetContent, which casts its
        // six arguments in exactly this order, so reordering them breaks those casts.
        val sheetContent = ComposableLambdaImpl(
            true,
            -1005319534,
            RememberMeSheetContent(modifier, header, dialogState, sheetState, diComponent, config, 0),
        )
        val sheetTypeMap = M_2.d()
        val sheetDeepLinks = emptyList<NavDeepLink>()
        val sheetDestination: NavDestinationBuilder = ComposableDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java) as ComposeNavigator,
            a_2::class,
            sheetTypeMap,
            sheetContent,
        )
        for (deepLink in sheetDeepLinks) {
            sheetDestination.deepLink(deepLink)
        }
        navHost.destination(sheetDestination)

        // Registered through ComposeNavigator like the screens above, so this content draws its
        // own sheet via RememberMeDialogContent rather than using a DialogNavigator window.
        val dialogContent = ComposableLambdaImpl(
            true,
            1347538707,
            RememberMeDialogContent(
                sheetState,
                modifier,
                diComponent,
                config,
                titleContent,
                bodyContent,
                footerContent,
                onClose,
                onBack,
            ),
        )
        val dialogTypeMap = M_2.d()
        val dialogDeepLinks = emptyList<NavDeepLink>()
        val dialogDestination: NavDestinationBuilder = ComposableDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java) as ComposeNavigator,
            d_2::class,
            dialogTypeMap,
            dialogContent,
        )
        for (deepLink in dialogDeepLinks) {
            dialogDestination.deepLink(deepLink)
        }
        navHost.destination(dialogDestination)

        // Kind 0 makes WebViewDialogRoute decode with the RememberMeScreen.WebViewDialog
        // serializer, matching the route class registered just below; a mismatch would fail the
        // cast after decoding.
        val webViewContent = ComposableLambdaImpl(true, -96674114, WebViewDialogRoute(navController, 0))
        val webViewTypeMap = M_2.d()
        val webViewDeepLinks = emptyList<NavDeepLink>()
        // Default DialogProperties; the two dialog destinations each build their own instance, and
        // both use defaults.
        val webViewProperties = DialogProperties()
        // Dialog destinations are built with DialogNavigator and carry DialogProperties, unlike
        // the three composable destinations above.
        val webViewDestination: NavDestinationBuilder = DialogDestinationBuilder(
            provider.getNavigator(DialogNavigator::class.java) as DialogNavigator,
            RememberMeScreen.WebViewDialog::class,
            webViewTypeMap,
            webViewProperties,
            webViewContent,
        )
        for (deepLink in webViewDeepLinks) {
            webViewDestination.deepLink(deepLink)
        }
        navHost.destination(webViewDestination)

        // DialogRouteContent gets the nav controller, the email-editing flag, the DI component and
        // the sheet state, and is registered under c_2.
        val routeDialogContent = ComposableLambdaImpl(
            true,
            1048053557,
            DialogRouteContent(navController, isEditingEmail, diComponent, sheetState),
        )
        val routeDialogTypeMap = M_2.d()
        val routeDialogDeepLinks = emptyList<NavDeepLink>()
        val routeDialogProperties = DialogProperties()
        val routeDialogDestination: NavDestinationBuilder = DialogDestinationBuilder(
            provider.getNavigator(DialogNavigator::class.java) as DialogNavigator,
            c_2::class,
            routeDialogTypeMap,
            routeDialogProperties,
            routeDialogContent,
        )
        for (deepLink in routeDialogDeepLinks) {
            routeDialogDestination.deepLink(deepLink)
        }
        navHost.destination(routeDialogDestination)
    }
}
