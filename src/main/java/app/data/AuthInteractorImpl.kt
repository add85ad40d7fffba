package app.data

/** The local sign-in's interactor under the name its screens cast to (app.interactors.MediatorFactory kind 0 builds it). */
typealias AuthInteractorImpl = app.interactors.PushTokenRegistrar
