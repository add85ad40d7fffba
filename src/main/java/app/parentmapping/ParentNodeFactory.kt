package app.parentmapping

import app.di.AppComponent
import app.di.ComponentHolder
import app.dispatch.SessionState2

/**
 * The settings level of the application holder (ComponentProvider2's kind 3). Its component is
 * the application graph it is built over; AppComponent.clearAll drops it with the other levels
 * when the session ends, and nothing reads more of it.
 */
class ParentNodeFactory(holder: ComponentHolder) : SessionState2(holder) {

    // Throws ClassCastException unless parent is the application graph.
    override fun create(parent: Any): Any = (parent as AppComponent).self
}
