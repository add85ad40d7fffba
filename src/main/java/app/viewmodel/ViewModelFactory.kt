package app.viewmodel

/** The factory of the screens that ask for their view model by class, under the name the sheets import. */
typealias ViewModelFactory = app.di.AppViewModelFactory
