/*
 * Creates view models by matching the requested class against the supplied initializers and
 * invoking the matched lambda with the creation extras.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.support.ActivityClassResolver
import app.support.TextEllipsisHelpers

internal class InitializerViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {

    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        val kotlinClass = ActivityClassResolver.toKClass(modelClass)
        // find takes the first match, so with duplicate classes the earlier initializer wins;
        // matching is by class equality, not subtype.
        val initializer = initializers.find { it.clazz == kotlinClass }
        return initializer?.initializer?.invoke(extras) as ViewModel?
            ?: throw IllegalArgumentException("No initializer set for given class ${TextEllipsisHelpers.qualifiedName(kotlinClass)}")
    }
}
