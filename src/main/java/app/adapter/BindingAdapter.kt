package app.adapter

import androidx.viewbinding.ViewBinding

/** A row kind of the trading and provider lists, bound from any binding and item. */
typealias BindingAdapter = adapters.BindingAdapter<ViewBinding, Any>
