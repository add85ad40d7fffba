package app.adapter

/** A row holder of the trading lists: the binding and the row kind that binds it. */
typealias ExchangeViewHolder = adapters.BindingViewHolder
