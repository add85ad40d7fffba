package app.providerselect.ui

/**
 * A row of the exchange provider list: a provider's quote, the list title, or the empty-list
 * notice. ExchangeProviderViewModel builds the list; the provider adapter shows each kind with its
 * own layout.
 */
interface ProviderRow

/** The list's title row, shown above the quotes. */
data object TitleItem : ProviderRow

/** Shown instead of quotes when a refresh the user asked for found none. */
data object EmptyItem : ProviderRow

/** The badge on a provider's quote: the fastest one or the best price. */
enum class ProviderLabel {
    FASTEST,
    BEST_PRICE,
}
