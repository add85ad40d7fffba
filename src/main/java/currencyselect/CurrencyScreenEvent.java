package currencyselect;

/**
 * Marker for events the currency screen sends to its caller.
 */
public interface CurrencyScreenEvent {
}
