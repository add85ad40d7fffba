/*
 * Builds a ConfigHandler from the parent component's parent and selfRef; a parent that is not a
 * MediatorComponent throws ClassCastException.
 */
package ui.navigation

import app.di.ConfigHandler
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

class ParentStateMapper(provider: LazyProvider) : SessionState2(provider) {
    override fun create(parentComponent: Any): Any =
        (parentComponent as MediatorComponent).let { parent -> ConfigHandler(parent.parent, parent.selfRef) }
}
