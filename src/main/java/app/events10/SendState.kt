/*
 * BaseState subclass whose only field is a title text string.
 */
package app.events10

import app.state.BaseState

public data class SendState(
  public val titleText: String,
) : BaseState()
