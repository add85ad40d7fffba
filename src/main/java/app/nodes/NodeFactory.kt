/*
 * Builds the password feature component from a CoreProviders parent's app component; create() and
 * build() both return getComponent() cast to that component, and the builder accessor just returns
 * this factory.
 */
package app.nodes

import app.dispatch.SessionState2
import app.di.AppComponent
import app.di.CoreProviders
import app.di.PasswordFeatureComponent
import app.di.ComponentHolder as LazyProvider
import app.util2.ChallengesEvent

class NodeFactory(lazyProvider: LazyProvider) : SessionState2(lazyProvider) {

    override fun create(obj: Any): Any {
        // A parent of any other type throws ClassCastException here.
        val parent = obj as CoreProviders
        val appComponent: AppComponent = parent.component
        return PasswordFeatureComponent(appComponent, ChallengesEvent(15))
    }

    fun create(): PasswordFeatureComponent = getComponent() as PasswordFeatureComponent

    /** The forgot-password screens' builder of this level (graph API): build() gives its component. */
    fun forgotPasswordComponentBuilder(): NodeFactory = this

    fun build(): PasswordFeatureComponent = create()
}
