package app.startup.di

import app.di.AppComponent
import app.di.ComponentHolder
import app.di.StartupComponent
import app.dispatch.SessionState2

/** The app start screen's level holder over the application graph (the auth level's startupComponent). */
class StartupComponentHolder(graph: AppComponent) : SessionState2(ComponentHolder { graph }) {
    override fun create(parent: Any): Any = StartupComponent(parent as AppComponent)
}
