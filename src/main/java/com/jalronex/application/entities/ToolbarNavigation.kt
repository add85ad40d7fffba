package com.jalronex.application.entities

import app.events.ResultMode

/** The exchange screens' toolbar title state, under the exchange screen's name. */
typealias ToolbarNavigationAction = app.events.RefreshState

/** The plain toolbar title (the screen shows its own title text): no refresh state. */
typealias NavigateBackAction = app.events.RefreshState.Normal

/** The result screen of an exchange operation (the exchange screen's showOperationsResult). */
data object OperationsResultMode : ResultMode
