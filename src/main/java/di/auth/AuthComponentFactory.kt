package di.auth

import app.core.ChildFactory
import app.di.AuthComponent
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.suspend.ServiceFactory
import app.ui.events.Palette
import app.ui.events.PaletteHolder
import dagger.internal.DoubleCheck
import app.di5.InstanceFactory

class AuthComponentFactory(parent: SessionState2) : ChildFactory(parent) {
    override fun create(parent: Any): Any {
        // Throws ClassCastException unless the parent passed in is a MediatorComponent.
        val appComponent = (parent as MediatorComponent).appComponent
        val authComponent = AuthComponent()
        // DoubleCheck caches the first ServiceFactory result, so all users within this component
        // share one instance.
        val serviceFactory = DoubleCheck.provider(
            ServiceFactory(
                appComponent.routerEventDispatchProvider,
                appComponent.atmOpenHelperProvider,
                appComponent.contextProvider,
                appComponent.contextProvider,
                appComponent.showKeyboard,
                appComponent.callbacks,
                11
            )
        )
        // InstanceFactory wraps the already built holder, so the palette is created once per
        // component.
        authComponent.palette = InstanceFactory.create(
            PaletteHolder(
                Palette(
                    appComponent.cryptoScreens,
                    serviceFactory,
                    appComponent.showEvents,
                    appComponent.userSettings,
                )
            )
        )
        return authComponent
    }
}
