/*
 * Links a view-model class to the lambda that builds it from creation extras.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

internal class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (extras: CreationExtras) -> T,
)
