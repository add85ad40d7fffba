/*
 * Composable entry points for a remember-me card feature, wired from a DiComponent.
 * RememberMeScreen picks a start route from the account flow and builds a NavigationHandler once.
 * It then feeds destinations from a navigation event flow into that handler and hosts two routes:
 * a bank card screen and an add card screen. RememberMeAuthentication hands a navigator callback
 * to a click handler before showing the authentication view. RememberMeActions makes card content
 * clickable, navigating to a given destination.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import component.state.CardDesignState
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.a_2
import com.garvatro.components.rememberme.model.b_2
import com.garvatro.components.rememberme.model.f_2
import navigation.NavigationHandler
import app.feature.y9.RememberMeViewModel

@Composable
fun RememberMeScreen(
    modifier: Modifier,
    di: DiComponent,
    alternativeView: @Composable () -> Unit,
    addCardView: @Composable () -> Unit,
    onSubmitNewCard: suspend (RememberMePaymentSourceCardData.Unknown, ApiClient, SessionData) -> Boolean,
    onSendCardMetaDataRequest: @Composable () -> Unit,
    isTokenizationInProgress: () -> Boolean,
    rememberMeAddCardMetadataProvider: () -> RememberMeAddCardMetaData,
) {
    val navController = rememberNavController()
    val accountRepository = di.isAccountAvailableRepository()
    val accountResponse by accountRepository.flow.collectAsState()
    val screenEventNavigationRepository = di.screenEventNavigationRepository()

    // Without a config the feature counts as enabled.
    val isEnabled = remember(di) { di.config()?.isEnabled ?: true }

    // A true account value starts on b_2 (BankCardScreen); false starts on a_2 (AddCardScreen).
    val variant = if (accountResponse) b_2 else a_2

    // With no keys, remember builds the handler from the variant of the first composition, so a
    // later account change does not rebuild it.
    val lState = remember {
        NavigationHandler(variant, navController, di.screenRepository())
    }

    // Keyed on Unit, collection starts once when the composable enters composition and is
    // cancelled when it leaves, so each emitted destination goes to the same handler.
    LaunchedEffect(Unit) {
        screenEventNavigationRepository.flow.collect { destination ->
            lState.navigate(destination)
        }
    }

    // Keying the ViewModel by the component's hash code keeps one ViewModel per DiComponent
    // instance within the same owner.
    val containerId = di.hashCode().toString()

    val viewModel = viewModel<RememberMeViewModel>(
        key = containerId,
    ) {
        RememberMeViewModel(di, screenEventNavigationRepository)
    }

    val walletRepository = di.walletRepository()
    val wallet by walletRepository.flow.collectAsState()

    // Direction is read once per di instance, not on each recomposition.
    val currentDirection = remember(di) {
        if (di.isRTL()) LayoutDirection.Rtl else LayoutDirection.Ltr
    }

    NavHost(
        navController = navController,
        startDestination = variant,
    ) {
        composable<b_2> {
            BankCardScreen(
                modifier = modifier,
                di = di,
                viewModel = viewModel,
                wallet = wallet,
                direction = currentDirection,
                isEnabled = isEnabled,
                alternativeView = alternativeView,
                navigationHandler = lState,
            )
        }
        composable<a_2> {
            AddCardScreen(
                modifier = modifier,
                navController = navController,
                direction = currentDirection,
                addCardView = addCardView,
                onSubmitNewCard = onSubmitNewCard,
                onSendCardMetaDataRequest = onSendCardMetaDataRequest,
                isTokenizationInProgress = isTokenizationInProgress,
                rememberMeAddCardMetadataProvider = rememberMeAddCardMetadataProvider,
            )
        }
    }
}

@Composable
fun RememberMeAuthentication(
    modifier: Modifier,
    component: DiComponent,
    navigator: () -> Unit,
) {
    val clickHandler = component.kmpRememberMeClickHandler()
    // The navigator is set on every recomposition, before the view renders.
    clickHandler.setNavigator(navigator)
    val kmpRememberMe = component.kmpRememberMe()
    kmpRememberMe.AuthenticationView()
}

@Composable
internal fun RememberMeActions(
    cardDesign: CardDesignState,
    destination: f_2,
    navigationHandler: NavigationHandler,
) {
    val style = cardDesign.style
    val styleModifier = style.modifier
    // The clickable is chained onto the style's existing modifier so its earlier modifiers stay in
    // place, while copy keeps the other style fields.
    CardWidgetsThemedWrapper(
        style.copy(
            modifier = styleModifier.clickable(onClick = {
                navigationHandler.navigate(destination)
            }),
        ),
        cardDesign.content,
    )
}
