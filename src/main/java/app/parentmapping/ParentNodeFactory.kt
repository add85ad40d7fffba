package app.parentmapping

import app.di.AppComponent
import app.di.ComponentHolder
import app.di.MediatorComponent
import app.dispatch.SessionState2

/**
 * The settings level under the application holder (its kind 3): like the main level, its component
 * is the mediator graph over the application graph's self.
 */
class ParentNodeFactory(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = MediatorComponent((parent as AppComponent).self)
}
