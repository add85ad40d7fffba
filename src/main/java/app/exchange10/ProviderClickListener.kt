package app.exchange10

/** The provider screen takes the provider rows' taps (TradingItemAdapter's provider rows). */
typealias ProviderClickListener = ExchangeProviderFragment
