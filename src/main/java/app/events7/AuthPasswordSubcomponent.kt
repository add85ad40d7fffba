package app.events7

/** The graph level the sign-in password step builds its view model from: the sign-in level (app.di.ChildComponent). */
typealias AuthPasswordSubcomponent = app.di.ChildComponent
