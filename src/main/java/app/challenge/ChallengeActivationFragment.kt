/*
 * Shows one challenge for activation and turns the view model's UI events into navigation. The
 * fragment sends Load with the uuid from its arguments, then renders each state through
 * ChallengeActivationContent, whose taps come back as events. In return, the terms url opens in a
 * custom tab, Close goes back, and an activation sets a fragment result before going back. The
 * view model is built by ChallengeActivationViewModelFactory from the application graph.
 */
package app.challenge

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponentHolder
import app.di.withGraphMediators
import app.rates2.MetaRepository
import app.settings2.OpenUrlEffect
import app.ui.button.ButtonPrimary
import app.ui.button.TextButton
import app.ui.navigation2.StateFragment
import app.ui.theme.ThemeHost
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.ProfileMediator
import effects.UiEvent
import ui.toolbar.TopBar

/**
 * The challenge activation screen (SettingsActivity's ChallengeActivate, "challenge_uuid"): the
 * challenge's reward and activation text, its terms of use, and the button that activates it.
 */
class ChallengeActivationFragment : StateFragment<ChallengeActivationState, UiEvent>() {

    /**
     * viewModels scopes the view model to the fragment, so it and its loaded flag outlive a view
     * recreation. The factory runs only when no view model exists yet.
     */
    private val viewModel: ChallengeActivationViewModel by viewModels { ChallengeActivationViewModelFactory() }

    override val eventViewModel: BaseViewModel get() = viewModel

    /**
     * requireArguments throws when the fragment has no arguments. A missing "challenge_uuid"
     * becomes an empty string, which is still sent as Load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view asks; the view model loads once, so a recreated screen keeps the collected challenge.
        sendEvent(ChallengeActivationEvent.Load(requireArguments().getString("challenge_uuid").orEmpty()))
    }

    override fun handleScreenAction(effect: UiEvent) {
        when (effect) {
            is OpenUrlEffect -> {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.setPackage(findCustomTabsPackage())
                // The view model emits OpenUrlEffect only once termsUrl is non-null, so a tap
                // before the terms load opens nothing.
                customTabsIntent.launchUrl(requireContext(), Uri.parse(effect.url))
            }
            // ChallengeActivationClosed is an object, so it is matched by equality rather than by
            // type.
            ChallengeActivationClosed -> navigateBack()
            is ChallengeActivated -> {
                // The profile (ChallengesFragment) reads the activated challenge under this key and highlights it.
                setFragmentResult("challenge_activation", bundleOf("animate_challenge_uuid" to effect.challengeUuid))
                // The result is set before going back, so it is already in place when the previous
                // screen receives it.
                navigateBack()
            }
            else -> Unit
        }
    }

    @Composable
    override fun render() {
        // The view model starts from a ChallengeActivationState, so the first value matches this
        // cast. collectAsState recomposes render on each new state.
        val state = viewModel.stateFlow.collectAsState().value as ChallengeActivationState
        ChallengeActivationContent(state) { sendEvent(it) }
    }
}

/** The challenge, its reward and activation text, the terms link and the activate button. */
@Composable
fun ChallengeActivationContent(state: ChallengeActivationState, onEvent: (ChallengeActivationEvent) -> Unit) {
    val colors = ThemeHost.colorsProvider.current
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        // Back sends Close, which the view model answers with ChallengeActivationClosed, so
        // leaving passes through the fragment's effect handler.
        TopBar(title = state.title, onBackClick = { onEvent(ChallengeActivationEvent.Close) })
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            // The reward is a TextResolver resolved against the current context; before the
            // challenge loads it is EmptyText.
            Text(state.reward.resolveText(context).toString(), color = colors.onBackground)
            state.header?.let {
                Spacer(Modifier.height(16.dp))
                Text(it, color = colors.onBackground)
            }
            state.items.forEach { item ->
                Spacer(Modifier.height(12.dp))
                Text("• " + item.text, color = colors.onBackground)
            }
            state.footer?.let {
                Spacer(Modifier.height(16.dp))
                Text(it, color = colors.onBackground)
            }
            TextButton(text = stringResource(R.string.settings_terms_of_use)) { onEvent(ChallengeActivationEvent.OpenTerms) }
        }
        // Activate uses the state's id; before the challenge loads, that id is the empty default.
        ButtonPrimary(stringResource(R.string.ui_challenge_activate), Modifier.fillMaxWidth().padding(16.dp)) {
            onEvent(ChallengeActivationEvent.Activate)
        }
    }
}

/**
 * Builds the challenge activation view model from the application graph the way the screens'
 * factories build theirs: the graph's dispatchers, the challenge use case (ObjectFactory 11's
 * ChallengeRepository over the challenge, consent and profile mediators), then the two managers.
 */
internal class ChallengeActivationViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The graph is read each time create runs; the factory keeps no state of its own.
        val graph = AppComponentHolder.instance.getComponent()
        // The argument order is auth, challenge, consent, profile, then the fiat wallet store as
        // the MetaRepository. Each provider's value is cast to the type that position expects.
        val interactor = app.currency3.ChallengeRepository(
            graph.authMediatorDelegate.get() as AuthMediator,
            graph.challengeMediatorProvider.get() as ChallengeMediator,
            graph.consentMediatorProvider.get() as ConsentMediator,
            graph.profileMediatorProvider.get() as ProfileMediator,
            graph.fiatWalletStore.get() as MetaRepository,
        ).withGraphMediators(graph)
        // Both managers are set before the view model is handed back to the provider, so they are
        // in place before the fragment sends its first event.
        return ChallengeActivationViewModel(graph.dispatcherProvider.get(), interactor).also { created ->
            created.analyticsManager = graph.screenTrackerProvider.get()
            created.errorManager = graph.analyticsSessionProvider.get()
        } as T
    }
}
