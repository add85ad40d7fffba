/*
 * Shows a remember-me screen whose dependencies come from the registry's Koin instance. The
 * dependencies must be resolved in the order shown, because the view model is resolved again
 * whenever the auth display name or account id changes. The collected step, channel and display
 * name are passed down to the message content inside a localized wrapper. A registry must exist
 * before the first composition; otherwise every lookup throws IllegalStateException.
 */
package app.support

// Library code that R8 merged into PasscodeScreen.kt (no project caller): kept verbatim, out of the build.

import auth.AuthInfoRepository
import auth.ChallengeRepositoryHolder
import branding.CustomTheme
import navigation.RememberMeStep
import app.support2.LocalizedContent
import app.support2.SecondaryButtonHelper
    @Composable
    fun showRememberMeContent() {
        // Remembered without keys, so the resolver, theme and auth repository are looked up once
        // while this call stays in the composition.
        val resolver = remember { resolveRememberMe<StringResolver>() }
        val theme    = remember { resolveRememberMe<CustomTheme>() }
        val auth     = remember { resolveRememberMe<AuthInfoRepository>() }
        // Collecting both flows recomposes this function when either emits, which in turn drives
        // the keyed view-model lookup below.
        val displayNameState = auth.displayName.collectAsState()
        val accountIdState = auth.accountId.collectAsState()
        val displayName = displayNameState.value
        val accountId = accountIdState.value
        // Resolved again whenever either value changes
        val vm       = remember(displayName, accountId) { resolveRememberMe<ChallengeViewModel>() }
        val holder   = remember { resolveRememberMe<ChallengeRepositoryHolder>() }
        // The step comes from the current view model, so a re-resolved view model also swaps the
        // observed flow.
        val stepState = vm.step.asStateFlow().collectAsState()
        val channelState = holder.channel.collectAsState()

        LocalizedContent {
            // The display name is used as the screen title, and closing calls onClose on the view
            // model resolved in this composition.
            showMessageContent(
                resolver,
                theme,
                displayNameState.value,
                stepState.value,
                channelState.value
            ) { vm.onClose() }
        }
    }

    @Composable
    fun showMessageContent(
        resolver: StringResolver,
        theme: CustomTheme,
        title: String,
        step: RememberMeStep,
        state: ChallengeChannel?,
        onClose: () -> Unit
    ) {
        // The content is built inside a container titled with the display name.
        ScreenContainer(title) {
            RememberMeContent(theme, resolver, state, step, onClose)
        }
    }
    // Looks up a dependency in the RememberMe Koin context.
    private inline fun <reified T : Any> resolveRememberMe(): T {
        // The lookup fails when the registry or its Koin instance is null.
        val koin = SecondaryButtonHelper.registry?.koin
            ?: throw IllegalStateException("RememberMe Koin context not initialized. Make sure CheckoutKMPRememberMe is instantiated first.")
        // Any exception from the lookup is rethrown as IllegalStateException with the type's
        // simple name and the original message; the original exception is not attached as its
        // cause.
        return try {
            koin.get<T>()
        } catch (e: Exception) {
            throw IllegalStateException("Failed to resolve dependency " + T::class.simpleName + ": " + e.message)
        }
    }
