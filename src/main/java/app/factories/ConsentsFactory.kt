/*
 * Creates a ViewModelProviders from a MediatorComponent's parent together with a new QrCodeHelper;
 * the class is open so subclasses such as AltConsentsFactory can swap that second argument.
 */
package app.factories

import app.bitmap.QrCodeHelper
import app.dispatch.SessionState2
import app.di.MediatorComponent
import app.di.ViewModelProviders
import app.di.ComponentHolder as LazyProvider

open class ConsentsFactory(provider: LazyProvider) : SessionState2(provider) {

    override fun create(parent: Any): Any {
        // A non-MediatorComponent argument throws ClassCastException here.
        parent as MediatorComponent
        return ViewModelProviders(parent.parent, QrCodeHelper())
    }
}
