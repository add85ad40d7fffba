package viewmodels

import androidx.lifecycle.ViewModel
import app.viewmodel2.ViewModelLazyOf
import kotlin.reflect.KClass

/**
 * A fragment's view-model lazy (androidx ViewModelLazy through ViewModelLazyOf) for a view model of
 * any class, built from the untyped store, factory and extras producers.
 */
@Suppress("UNCHECKED_CAST")
class LazyViewModel(
    viewModelClass: KClass<out ViewModel>,
    store: () -> Any?,
    factory: () -> Any?,
    extras: () -> Any?,
) : Lazy<ViewModel> by ViewModelLazyOf(viewModelClass as KClass<ViewModel>, store, factory, extras)
