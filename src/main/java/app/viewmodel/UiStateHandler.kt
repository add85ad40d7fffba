package app.viewmodel

import app.viewmodel5.BaseViewModel

/** A screen's view model as the MVI sheets name it, by state and effect type. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias UiStateHandler<S, E> = BaseViewModel
