/*
 * Provides a base for view-binding screens that send their events to a view model and react to
 * what that model emits. Subclasses supply eventViewModel and handleScreenAction, and every
 * sendEvent form ends in eventViewModel.dispatchEvent. Once the view exists, onViewCreated starts
 * two collectors tied to the view lifecycle: uiEvents go to handleScreenAction and effects go to
 * the navigation handler. bindMapped adds state collectors in the same way. Lifecycle callbacks
 * report pause, resume and screen views as events, and companion helpers open biometric enrollment
 * or show a strong-biometric prompt.
 */
package app.ui.navigation2

import androidx.lifecycle.ViewModelProvider
import app.di.AppViewModelFactory
import app.analytics.ScreenInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.auth4.ActionRunnable
import app.auth4.BiometricCallback
import app.wallet3.BindingInflater
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
import effects.UiEvent
import kotlinx.coroutines.launch
import app.viewmodel5.BaseViewModel

abstract class BaseScreenFragment : BaseBindingFragment, StateBinder {

    /**
     * Adapts a single-argument inflater to the three-argument form the superclass takes,
     * discarding the parent and the attach flag.
     */
    constructor(bindingInflater: BindingInflater) : super({ inflater, _, _ -> bindingInflater(inflater) })

    constructor(inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : super(inflate)

    companion object {
        // Starts an activity only when the context is a FragmentActivity, and does nothing for any
        // other context. If no activity handles the enrollment action, the
        // ActivityNotFoundException falls back to the general security settings screen, and that
        // second start is not caught.
        fun openBiometricEnrollment(context: Context) {
            try {
                val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                }
                if (context is FragmentActivity) {
                    context.startActivity(enrollIntent)
                }
            } catch (e: ActivityNotFoundException) {
                val fallbackIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                if (context is FragmentActivity) {
                    context.startActivity(fallbackIntent)
                }
            }
        }

        // The callback runs on the activity's main executor and is given onFailure first, then
        // onSuccess. Only strong biometrics are allowed, and without device credentials the
        // library requires a negative button text. The description comes from messageRes.
        fun showBiometricPrompt(activity: FragmentActivity, onSuccess: () -> Unit, onFailure: () -> Unit, messageRes: Int) {
            val executor = ContextCompat.getMainExecutor(activity)
            val biometricPrompt = BiometricPrompt(
                activity,
                executor,
                BiometricCallback(onFailure, onSuccess)
            )

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometry_title))
                .setSubtitle(activity.getString(R.string.biometry_subtitle))
                .setNegativeButtonText(activity.getString(R.string.cancel))
                .setDescription(activity.getString(messageRes))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

            // The prompt and its info are wrapped in ActionRunnable and posted to the main looper,
            // so that work runs on a later main-thread message rather than inside this call.
            Handler(Looper.getMainLooper()).post(ActionRunnable(biometricPrompt, promptInfo, 1))
        }
    }

    // Picks a browser that supports Custom Tabs, preferring Chrome.
    fun getCustomTabsPackageName(): String? {
        // Any web URL works here; it only serves to list the apps that can view http links.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val packageManager = requireContext().packageManager
        val resolvedActivities: List<ResolveInfo> = packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<String>()
        // Keeps each viewer whose package also resolves the Custom Tabs service action, in the
        // order the package manager returned them.
        for (info in resolvedActivities) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        // The preferred package wins wherever it sits in the list. Otherwise the first match is
        // returned: for example, matches [B, C] give B, and no matches give null.
        if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            return "com.android.chrome"
        }
        if (packagesSupportingCustomTabs.isNotEmpty()) {
            return packagesSupportingCustomTabs[0]
        }
        return null
    }

    /**
     * Subclasses return non-null to have screen views reported from onResume and onHiddenChanged;
     * the default null reports none.
     */
    open fun getScreenInfo(): ScreenInfo? = null

    /** The factory of the screens that ask for their view model by class (app.di.AppViewModelFactory). */
    val viewModelFactory: ViewModelProvider.Factory get() = AppViewModelFactory

    /**
     * Must be available from onViewCreated on, since the collectors, bindMapped and every send
     * path read it.
     */
    abstract val eventViewModel: BaseViewModel
    abstract fun handleScreenAction(event: UiEvent)

    @JvmName("sendEventTo")
    fun BaseEvent.sendEvent() {
        // Lets subclasses write event.sendEvent(), which dispatches to eventViewModel.
        eventViewModel.dispatchEvent(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val screenInfo = getScreenInfo()
        // Reports a screen view only when the fragment becomes visible and has screen info; hiding
        // sends nothing.
        if (!isHidden && screenInfo != null) {
            GeneralEvent.ScreenViewEvent(screenInfo.screenName).sendEvent()
        }
    }

    override fun onPause() {
        super.onPause()
        // OnPauseEvent is sent on every pause, whether or not the screen is hidden.
        GeneralEvent.OnPauseEvent.sendEvent()
    }

    override fun onResume() {
        super.onResume()
        GeneralEvent.OnResumeEvent.sendEvent()
        // A resumed but hidden screen reports no screen view here; onHiddenChanged reports it once
        // it is shown.
        val screenInfo = getScreenInfo()
        if (!isHidden && screenInfo != null) {
            GeneralEvent.ScreenViewEvent(screenInfo.screenName).sendEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors use the view lifecycle, so they end when the view is destroyed and do
        // not outlive the view while the fragment stays on the back stack. repeatOnLifecycle
        // cancels collection below STARTED and restarts it on each start.
        val actionsOwner = viewLifecycleOwner
        actionsOwner.lifecycleScope.launch {
            actionsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Kind 0 makes the handler pass each UI event to handleScreenAction.
                eventViewModel.uiEvents.collect(NavigationEventHandler(this@BaseScreenFragment, 0))
            }
        }

        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Kind 1 makes the handler treat each effect as a NavigationEvent and act on it.
                eventViewModel.effects.collect(NavigationEventHandler(this@BaseScreenFragment, 1))
            }
        }
    }

    /**
     * Each state emission goes through mapper and then binder while the view is at least started.
     * Call this only while the view exists, because viewLifecycleOwner throws before onCreateView
     * and after onDestroyView.
     */
    override fun <T> bindMapped(mapper: (Any?) -> T, binder: (T) -> Unit) {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventViewModel.stateFlow.collect { binder(mapper(it)) }
            }
        }
    }

    /**
     * Compose screens call this from a LaunchedEffect of render(). The view model's effects already
     * reach handleScreenAction through the collectors onViewCreated starts for the view's lifetime,
     * so this only suspends with the composition (collecting here too would handle each one twice).
     */
    suspend fun collectEffects(): Nothing = kotlinx.coroutines.awaitCancellation()

    /** The call form of BaseEvent.sendEvent (the extension has its own JVM name so the two do not clash). */
    fun sendEvent(event: BaseEvent) {
        event.sendEvent()
    }

    // Other names the screens send their events under; each dispatches to eventViewModel.
    fun emitEvent(event: BaseEvent) = event.sendEvent()

    fun onEvent(event: BaseEvent) = event.sendEvent()

    fun handleEvent(event: BaseEvent) = event.sendEvent()

    fun handleUiEvent(event: BaseEvent) = event.sendEvent()

    /**
     * Both names return the same result as getCustomTabsPackageName and query the package manager
     * again on each call.
     */
    fun findCustomTabsPackage(): String? = getCustomTabsPackageName()

    fun customTabsPackageName(): String? = getCustomTabsPackageName()

    /** Goes back as the system back button does (the activity finishes when nothing is stacked). */
    fun navigateBack() {
        // Goes through the dispatcher, so any registered back callbacks get the press before the
        // default handling; requireActivity throws if the fragment is detached.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Finishes the hosting activity; does nothing once the fragment is detached. */
    fun closeScreen() {
        activity?.finish()
    }
}
