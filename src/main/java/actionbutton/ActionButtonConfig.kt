/*
 * Copies the state and three click callbacks out of a RiskManager into read-only properties.
 */
package actionbutton

import app.core4.RiskManager

class ActionButtonConfig(builder: RiskManager) {
    val state = builder.state
    val onUrlSource = builder.onUrlSource
    val onActionIdClick = builder.onActionIdClick
    val urlHandler = builder.urlHandler
}
