package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A view model lazy (ViewModelLazy) built from untyped producers, as the fragments' compiled
 * `by viewModels()` code passes them: store must give a ViewModelStore, factory a
 * ViewModelProvider.Factory and extras CreationExtras, or the first access throws
 * ClassCastException.
 */
class ViewModelLazyOf<VM : ViewModel>(
    viewModelClass: KClass<VM>,
    store: () -> Any?,
    factory: () -> Any?,
    extras: () -> Any?,
) : Lazy<VM> by ViewModelLazy(
    viewModelClass,
    { store() as ViewModelStore },
    { factory() as ViewModelProvider.Factory },
    { extras() as CreationExtras },
)
