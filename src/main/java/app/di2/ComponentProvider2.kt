package app.di2

import app.di4.MainComponentHolder
import app.parentmapping.ParentNodeFactory
import ui.nodes.TreeNodeFactory
import auth.AuthComponentHolder

// Creates the feature component holder selected by kind for the lazies of AppComponent.
class ComponentProvider2(
    val holder: AppComponent,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0 to 2 pick a holder; 3 and any other value fall through to ParentNodeFactory.
        return when (kind) {
            0 -> TreeNodeFactory(holder)
            1 -> AuthComponentHolder(holder)
            2 -> MainComponentHolder(holder, holder.debug)
            else -> ParentNodeFactory(holder)
        }
    }
}
