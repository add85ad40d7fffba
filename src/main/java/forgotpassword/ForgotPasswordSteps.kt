package forgotpassword

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.password.AuthStatus
import app.password.ConsentSubmission
import app.password.DataEvent
import app.password.OpenUrl
import app.password.PasswordCreateState
import app.password.PasswordCreateViewModel
import designsystem.ComposableComponent
import app.settings2.RootSettingsRoute
import app.settings2.SettingsAction
import app.settings2.SettingsNavigator
import app.support2.PasswordCreateContent
import app.ui.button.PrimaryButton
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.ui.theme.ComposableContent
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.jalronex.application.R
import effects.UiEvent

/*
 * The screens of the forgot-password flows: the auth step's (ForgotPasswordComponent's child stack)
 * and the settings flow's (ForgotPasswordFragment's, on BackdropState).
 */

/** A screen of the auth forgot-password step. */
internal sealed class ForgotPasswordConfig {
    /** The screen's component; [host] gets what the screen hands on. */
    abstract fun createComponent(childContext: ComponentContext, host: ForgotPasswordComponent): ComposableContent
}

/** The new password and its repetition (the step's first screen, filled in once the checks pass). */
internal object PasswordConfig : ForgotPasswordConfig() {
    override fun createComponent(childContext: ComponentContext, host: ForgotPasswordComponent): ComposableContent =
        CreatePasswordStep(childContext, host.stepActivity, AuthStatus.AUTH_FORGOT, host::onProfileUpdated)
}

/** The account has no identity verification yet: the step can't go on until there is one. */
internal class KycConfig : ForgotPasswordConfig() {
    override fun createComponent(childContext: ComponentContext, host: ForgotPasswordComponent): ComposableContent =
        MessageStep(R.string.forgot_password_kyc_required, host::leaveStep)
}

/** Support is open over the step (its sheet shows over this screen). */
internal object SupportConfig : ForgotPasswordConfig() {
    override fun createComponent(childContext: ComponentContext, host: ForgotPasswordComponent): ComposableContent =
        MessageStep(R.string.forgot_password_support_message, host::leaveStep)
}

/** The settings flow's support screen (shown under its support sheet). */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordFragment.ChildConfig.Support")
data object SupportStep : BackdropState()

/** The settings flow's name for the step after the verification: the new password. */
typealias NextStepConfig = CreatePassword

/** The settings flow's stack changes: the transformer is [ListTransform]'s, its completion [StackChangeListener]'s. */
typealias ConfigTransformer = ListTransform

/** See [ConfigTransformer]. */
typealias NavigationCompletion = StackChangeListener

/**
 * The settings flow's stack navigation as its screen calls it: [transformer] makes the new stack
 * from the current one, [onComplete] gets the new and the old stack.
 */
@Suppress("UNCHECKED_CAST")
internal fun com.arkivanov.decompose.router.stack.StackNavigation<BackdropState>.a(
    onComplete: (List<Any?>, List<Any?>) -> Unit,
    transformer: (Any?) -> Any?,
) = navigate(
    transformer = { stack -> transformer(stack) as List<BackdropState> },
    onComplete = { newStack, oldStack -> onComplete(newStack, oldStack) },
)

/** Draws a flow's screen (the screens are [ComposableContent]s). */
@Composable
internal fun ComposableContent.Content() = render()

/** The settings routes that the auth forgot-password step asks its settings host for. */
internal object SettingsEvent {
    /** Back to the settings menu (the password was changed). */
    val RestoreActivity: SettingsAction = RootSettingsRoute

    /** The account is to be closed; [withFailure] skips the confirmation. */
    fun CloseAccount(withFailure: Boolean): SettingsAction = app.settings2.CloseAccount(withFailure)
}

/** Hands the settings host [event] (its route). */
internal fun SettingsNavigator.onEvent(event: SettingsAction) = onAction(event)

/**
 * The create-password screen of the auth and forgot-password flows: the new password, its
 * repetition and the accepted documents' versions go to [onCreated] once the rules pass
 * (PasswordCreateViewModel's ConsentSubmission).
 */
internal class CreatePasswordStep(
    componentContext: ComponentContext,
    private val activity: BaseBindingActivity<*>,
    private val scenario: AuthStatus,
    private val onCreated: (String, String, Int?, Int?, Int?, Int?) -> Unit,
) : BaseComponent2(componentContext, activity, "create_password"), ComposableComponent {

    @Composable
    override fun Phase() = render()


    override fun createViewModel(): Any {
        // The screen's view model comes from the factory the other create-password screens use.
        val store = ViewModelStore()
        lifecycle.doOnDestroy { store.clear() }
        return ViewModelProvider(store, app.exchange9.ViewModelFactory(5))[PasswordCreateViewModel::class.java]
    }

    override fun register() {
        super.register()
        sendEvent(DataEvent(scenario, null))
    }

    @Composable
    override fun render() {
        val state by viewModel.stateHolder.collectAsState()
        PasswordCreateContent(state = state as PasswordCreateState, onEvent = { sendEvent(it) })
    }

    /** The screen's results come as its view model's actions (PasswordCreateViewModel emits them as UiEvents). */
    override fun handleAction2(effect: UiEvent) {
        when (effect) {
            is ConsentSubmission -> onCreated(
                effect.password,
                effect.passwordRepeat,
                effect.termsOfUseVersion,
                effect.privacyPolicyVersion,
                effect.custodyTermsVersion,
                effect.bestExecutionVersion,
            )
            is OpenUrl -> CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(effect.url))
        }
    }
}

/** A screen of [text] with one button, which runs [onDone]. */
internal class MessageStep(private val text: Int, private val onDone: () -> Unit) : ComposableContent {
    @Composable
    override fun render() {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(text),
                style = LocalAppTypography.current.body16,
                color = LocalAppColors.current.onBackground,
            )
            PrimaryButton(text = stringResource(R.string.forgot_password_close), onClick = onDone)
        }
    }
}
