package app.exchange3;

/**
 * Marker for the swap screen's one-off effects (popups, review sheet, start of the exchange).
 */
public interface ExchangeEffect extends effects.UiEvent {
}
