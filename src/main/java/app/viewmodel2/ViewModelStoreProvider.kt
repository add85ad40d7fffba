package app.viewmodel2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * What a view model's lazy reads from its owner, the owner being resolved once through [owner]:
 * kind 0 gives the owner's ViewModelStore, kind 1 its default CreationExtras (Empty when the owner
 * has no defaults). This is the store and extras half of what `by viewModels()` builds.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<*>,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        else -> throw IllegalArgumentException("No view model producer of kind $kind")
    }
}
