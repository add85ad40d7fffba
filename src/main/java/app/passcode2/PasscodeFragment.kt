/*
 * Hosts a three-screen passcode change flow in which view model actions push child
 * PasscodeEnterFragment screens, and the child fragment manager's back stack depth picks the top
 * bar title. The first entry screen is added in onViewCreated. Each later screen is added when
 * handleScreenAction receives the matching action. NavUp opens the result screen, and its return
 * restarts the auth flow. The top bar, the system back press and onBackAndHideKeyboard all go
 * through goBack, which unwinds child screens before letting the activity handle the press.
 */
package app.passcode2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.dismiss.Dismissable
import app.support.addFragment
import app.support.addFragmentToParent
import app.support.hideKeyboard
import app.support.startActivityClearingStack
import app.support.stringResource
import app.ui.navigation2.StateContainerFragment
import app.ui.result.SessionMode as AuthMode
import com.jalronex.application.R
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import app.exchange9.ViewModelFactory
import passcode.Config
import passcode.PasscodeEnterFragment
import result.PasscodeChangedResult
import app.analytics.ScreenInfo
import ui.toolbar.TopBar

class PasscodeFragment :
    StateContainerFragment<DashboardEvent, BackEvent3>(),
    Dismissable, passcodeflow.OnActionListener {

    override val viewModel: PasscodeViewModel by viewModels(factoryProducer = { ViewModelFactory(9) })

    /**
     * Holds a string resource id as Compose state so render recomposes the top bar when the step
     * changes; it starts at the first-step title.
     */
    private val title = mutableIntStateOf(R.string.passcode_init_title)
    /**
     * Kept so goBack can briefly disable it; it is null until onViewCreated sets it.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SECURITY_PASSCODE

    override fun handleScreenAction(effect: BackEvent3) {
        when (effect) {
            // The current passcode was verified, so the entry screen for the new passcode is
            // added.
            ShowPasscodeSaveSuccessAction -> {
                val config = Config(2, R.string.passcode_repeat_title)
                val fragment = PasscodeEnterFragment().apply {
                    arguments = bundleOf("config" to config)
                }
                addFragmentToParent(
                    fragment = fragment,
                    childFragmentManager = childFragmentManager,
                )
            }

            // The new passcode was accepted, so the entry screen for typing it again is added.
            ShowPasscodeRepeatInputAction -> {
                val config = Config(3, R.string.passcode_confirm_title)
                val fragment = PasscodeEnterFragment().apply {
                    arguments = bundleOf("config" to config)
                }
                addFragmentToParent(
                    fragment = fragment,
                    childFragmentManager = childFragmentManager,
                )
            }

            // The passcode was saved, so the result screen opens with no transition animation,
            // under request code 4 so onActivityResult can recognise its return.
            NavUp -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                intent.putExtra("mode", PasscodeChangedResult)
                startActivityForResult(intent, 4)
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the result screen restarts the auth flow
        if (requestCode == 4) {
            // Any result code, including a cancelled one, leads here because only the request code
            // is checked.
            startActivityClearingStack(AuthActivity::class) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on first creation, because after recreation the child fragment manager
        // restores its fragments itself and adding again would stack a duplicate entry screen.
        if (savedInstanceState == null) {
            val config = Config(
                1,
                R.string.passcode_enter_title,
                R.string.passcode_entry_title,
                true,
            )
            val fragment = PasscodeEnterFragment().apply {
                arguments = bundleOf("config" to config)
            }
            addFragment(
                fragment = fragment,
                childFragmentManager = childFragmentManager,
            )
        }

        // Sets the title for the current depth, e.g. two restored back stack entries give the
        // confirm title; the listener below only covers later changes.
        title.intValue = when (childFragmentManager.backStackEntryCount) {
            0 -> R.string.passcode_init_title
            1 -> R.string.passcode_repeat_title
            else -> R.string.passcode_confirm_title
        }

        // Keeps the title in step as screens are pushed or popped, e.g. popping from depth 1 to 0
        // brings back the initial title.
        childFragmentManager.addOnBackStackChangedListener {
            title.intValue = when (childFragmentManager.backStackEntryCount) {
                0 -> R.string.passcode_init_title
                1 -> R.string.passcode_repeat_title
                else -> R.string.passcode_confirm_title
            }
        }

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not registered twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback!!,
        )
    }

    override fun onBackAndHideKeyboard() = goBack()

    /**
     * Shared by the top bar, the system back press and onBackAndHideKeyboard so all three unwind
     * the same way.
     */
    fun goBack() {
        view?.hideKeyboard()
        // While child entries remain, back returns to the previous entry step instead of leaving
        // the screen.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            // Step aside so the activity handles this back press itself
            backPressedCallback?.isEnabled = false
            // If the callback stayed enabled, the dispatcher would call this same callback again
            // and recurse instead of reaching the activity.
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Re-enabled so the next back press is intercepted again.
            backPressedCallback?.isEnabled = true
        }
    }

    @Composable
    override fun render() {
        TopBar(
            title = stringResource(title.intValue),
            onBackClick = ::goBack,
        )
    }

    /**
     * Opens the auth screen in forgot-passcode mode on top of the current stack, with no
     * transition and without clearing the stack as the NavUp return does.
     */
    override fun dismiss() {
        val intent = Intent(requireContext(), AuthActivity::class.java)
        intent.putExtra("mode", AuthMode.FORGOT_PASSCODE)
        startActivity(intent)
        requireActivity().overridePendingTransition(0, 0)
    }
}
