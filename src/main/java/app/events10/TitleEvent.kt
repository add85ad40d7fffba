/*
 * UI event with one crypto name string. Unlike its neighbours, it is not a ScreenEvent.
 */
package app.events10

import effects.UiEvent

public data class TitleEvent(
  public val cryptoName: String,
) : UiEvent
