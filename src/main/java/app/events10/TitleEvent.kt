package app.events10

/**
 * Carries just the crypto name, not the finished title text that SendState holds.
 */
public data class TitleEvent(
  public val cryptoName: String,
) : UiEvent
