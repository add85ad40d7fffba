/*
 * Builds a BestExecutionToggleEvent wired with a NotifyMeState provider from a parent component.
 * create casts the parent to MediatorComponent and reads dependencies off its graph. It wraps a
 * MediatorFactory with SingleCheckProvider.ensureScoped and feeds the result into a ScreenState
 * along with flags and widget-rating helpers. Finally it installs the NotifyMeState provider on
 * the event and returns the event.
 */
package ui.state

import app.config.MapperConfig
import app.kyc2.BestExecutionToggleEvent
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.interactors.MediatorFactory
import app.di5.InstanceFactory
import app.di5.SingleCheckProvider
import app.state2.ScreenState
import app.ui.notify.NotifyMeState

class ParentStateMapper(config: MapperConfig) :
    SessionState2(config) {
    public override fun create(parentComponent: Any): Any {
        // Throws ClassCastException if the caller passes any other component type.
        val parent = parentComponent as MediatorComponent
        val mediatorScreenState = parent.graph
        val notifyMeState = BestExecutionToggleEvent()
        val mediatorFactory = mediatorScreenState.billingManager
        val screenVmParams = mediatorScreenState.navigationState
        val navigationState = mediatorScreenState.screenState
        val prefs4 = mediatorScreenState.preferences
        val sessionRepo4 = mediatorScreenState.paymentAgent
        val analyticsMediator = mediatorScreenState.screenOpenEvents
        val mediatorComponent33 = mediatorScreenState.widgetRatingEvents
        val sessionStore = mediatorScreenState.sessionStore
        val screenStateValue = SingleCheckProvider.ensureScoped(
            MediatorFactory(
                mediatorFactory, screenVmParams, navigationState,
                prefs4, sessionRepo4, analyticsMediator, analyticsMediator,
                mediatorComponent33, sessionStore, 4
            )
        )
        val arg3 = mediatorScreenState.bestExecutionFlag
        val arg4 = mediatorScreenState.widgetRatingFlag
        val factory3 = mediatorScreenState.widgetRatingEventsProvider
        val arg5 = mediatorScreenState.widgetRatingUtil
        // The scoped mediator value sits second, between the best-execution and widget-rating
        // flags.
        val screenStateMapper = ScreenState(
            arg3,
            screenStateValue,
            arg4,
            factory3,
            arg5
        )
        // The provider is assigned before the return, so callers receive the event already
        // populated.
        notifyMeState.provider = InstanceFactory.of(NotifyMeState(screenStateMapper))
        return notifyMeState
    }
}
