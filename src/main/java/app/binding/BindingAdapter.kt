package app.binding

import androidx.viewbinding.ViewBinding

/** A wallet card row's binding, as the row kinds receive it. */
typealias BaseBinding = ViewBinding

/** A wallet card row kind, bound from any binding and an optional item. */
typealias BindingAdapter = adapters.BindingAdapter<BaseBinding, Any?>
