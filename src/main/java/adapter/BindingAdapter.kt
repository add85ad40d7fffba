package adapter

/** The row kinds of the wallet card list, under the package name they import them from. */
typealias BindingAdapter<B, M> = adapters.BindingAdapter<B, M>
