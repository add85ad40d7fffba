package common

import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager

/**
 * The services every screen's view model shares: the screen-view analytics and the error flow a
 * view model reports to (BaseViewModel's analyticsManager / errorManager).
 */
class SharedServices(
    val analyticsManager: ScreenViewAnalyticsManager,
    val errorManager: EventFlowHolder,
)
