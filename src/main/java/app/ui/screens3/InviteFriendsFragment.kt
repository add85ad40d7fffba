/*
 * Hosts the referral invite screen. render collects the view model's state flow, draws it with
 * InviteScreens, and sends every UI action back as a BaseEvent. The view model answers with
 * ScreenContent effects, and handleScreenAction turns them into platform work. That work is
 * copying the code, opening the terms in a custom tab, showing or dismissing the terms bottom
 * sheet, sharing the invite as text, or closing the screen.
 */
package app.ui.screens3

import referral.OnActionListener
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import effects.UiEvent
import app.analytics.ScreenInfo
import app.support.InviteScreens
import app.support.copyToClipboard
import app.support.showFragment
import com.jalronex.application.ui.base.events.BaseEvent
import app.challenge.DestinationFactory as FactoryProducer
import app.viewmodel2.OwnerProducer
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import app.flow.BaseEventHandler
import syrebex.SyreBexBottomSheet

internal class InviteFriendsFragment : StateFragment<InviteFriendsState, ScreenContent>(), OnActionListener {

    /**
     * Resolved lazily; eventViewModel and render both read this same instance.
     */
    private val viewModelHolder =
        viewModels<SyreBexViewModel>(OwnerProducer(4, this), factoryProducer = FactoryProducer(13) as () -> ViewModelProvider.Factory)

    override val eventViewModel: BaseViewModel get() = viewModelHolder.value

    override fun getScreenInfo() = ScreenInfo.REFERRAL_INVITE_FRIENDS

    @Composable
    override fun render() {

        val contentState = viewModelHolder.value.stateFlow.collectAsState()
        // Remembered per fragment so that recompositions reuse one callback. The cast throws if
        // the UI sends anything that is not a BaseEvent.
        val onAction = remember(this) { { event: Any? -> sendEvent(event as BaseEvent) } }

        InviteScreens(contentState.value, null, onAction)
    }

    override fun handleScreenAction(effect: ScreenContent) {
        effect as ScreenContent
        when (effect) {
            is CopyCodeToClipboard -> {
                requireContext().copyToClipboard(
                    name = "referral_code",
                    value = effect.code
                )
            }

            is OpenTermsUrl -> with(CustomTabsIntent.Builder()) {
                build().apply {
                    // Pins the custom tab to the package that findCustomTabsPackage returns.
                    intent.setPackage(findCustomTabsPackage())
                }.launchUrl(requireContext(), effect.url.toUri())
            }

            is OpenTermsAcceptance -> SyreBexBottomSheet()
                .apply {
                    // The agreement and locale are passed to the sheet under these argument keys.
                    arguments = bundleOf(
                        "agreement.data" to effect.agreement,
                        "application.locale" to effect.locale
                    )
                }
                .showFragment(childFragmentManager)

            is SyreBexDismiss -> {
                // The terms sheet is shown under its class name as tag
                val sheet = childFragmentManager.findFragmentByTag(SyreBexBottomSheet::class.java.name)
                (sheet as? DialogFragment)?.dismiss()
            }

            is ShareInvite -> {
                // The message resource is formatted with the invite link first, then the referral
                // code.
                val message = getString(
                    2131887662,
                    effect.inviteLink,
                    effect.referralCode
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                }

                try {
                    // If no activity can take the chooser, the exception is caught and the share
                    // is silently dropped.
                    startActivity(Intent.createChooser(intent, null))
                } catch (_: ActivityNotFoundException) {
                }
            }

            is CloseScreen -> closeScreen()
        }
    }

}
