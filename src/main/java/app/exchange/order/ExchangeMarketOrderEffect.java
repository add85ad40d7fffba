package app.exchange.order;

/**
 * Marker for the market order screen's one-off effects (review, result, reward).
 */
public interface ExchangeMarketOrderEffect extends effects.NavigationEvent {
}
