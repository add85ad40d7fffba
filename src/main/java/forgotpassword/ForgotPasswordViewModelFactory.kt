/*
 * Supplies RecoveryViewModel instances, wiring their dependencies from a newly built
 * forgot-password component and that component's parent.
 */
package forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponentHolder
import app.di.PasswordFeatureComponent
import app.dispatchers.AppDispatchers
import app.auth.session.PasswordResetStep
import app.analytics2.ScreenViewAnalyticsManager
import app.analytics2.EventFlowHolder

class ForgotPasswordViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new component is built on every create call; its parent supplies the dispatcher,
        // screen-tracker and analytics-session providers.
        val apComponent = (AppComponentHolder.instance.getComponent().featureComponents().passwordComponents().forgotPasswordComponentBuilder().build())
        val component = apComponent.parent
        // Whatever modelClass is requested, a RecoveryViewModel is returned, cast unchecked to T.
        return RecoveryViewModel(
            component.dispatcherProvider.get() as AppDispatchers,
            apComponent.logoutMediator.get() as PasswordResetStep,
            PasswordConditionItem
        ).apply {
            // Both managers are set before the instance is returned.
            analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
            errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
        } as T
    }
}
