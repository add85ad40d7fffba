package app.retained

import androidx.lifecycle.ViewModel

/**
 * A view model that holds nothing of its own: the screens' view-model factory (kind 17) builds it
 * with nothing from the graph, so that its owner gets a store entry retained across configuration
 * changes.
 */
class RetainedViewModel : ViewModel()
