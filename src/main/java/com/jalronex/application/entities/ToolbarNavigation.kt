package com.jalronex.application.entities

/** The exchange screens' toolbar title state, under the exchange screen's name. */
typealias ToolbarNavigationAction = app.events.RefreshState

/** The plain toolbar title (the screen shows its own title text): no refresh state. */
typealias NavigateBackAction = app.events.RefreshState.Normal

/** The result screen of an exchange operation that did not go through (the exchange screen's showOperationsResult). */
typealias OperationsResultMode = app.events.OperationFailed
