package app.evnelor.di

import app.di.ComponentHolder
import app.di.EvneLorComponent
import app.di.MediatorComponent
import app.dispatch.SessionState2

/** The fiat deposit screens' level holder under the main holder (its evneLorComponent). */
class EvneLorComponentHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = EvneLorComponent((parent as MediatorComponent).parent)
}
