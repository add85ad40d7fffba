package di.module

import app.di.AppComponent
import app.di.DeferredHolderO
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.factory.ServiceFactory
import app.providers.LazyProvider
import app.ui.exchange.ColorPalette
import app.ui.shell.ShellState

/**
 * parent must be a MediatorComponent, or the cast in create throws.
 */
public class ScreenModuleFactory(lazyProvider: LazyProvider) : SessionState2(lazyProvider) {
  override fun create(parent: Any): Any {
    val mediatorComponent: MediatorComponent = parent as MediatorComponent
    val appComponent: AppComponent = mediatorComponent.parent
    val deferredHolderO: DeferredHolderO = DeferredHolderO()
    val provider: kn.f_2 = appComponent.fiatWalletStore
    val provider2: kn.b_2 = appComponent.authMediatorDelegate
    val provider3: kn.f_2 = appComponent.profileMediator
    val provider4: kn.f_2 = appComponent.transactionOnHoldMediator
    // authMediatorDelegate is passed for both the second and third arguments.
    val provider5: kn.f_2 = kn.c_2.b(
      ServiceFactory(
        provider,
        provider2,
        provider2,
        provider3,
        provider4,
        12,
      ),
    )
    val provider6: kn.f_2 = appComponent.currencyApi
    val provider7: kn.f_2 = appComponent.analyticsSink
    val provider8: kn.f_2 = appComponent.endpointConfig
    val colorPalette: ColorPalette = ColorPalette(provider6, provider5, provider7, provider8)
    val shellState: ShellState = ShellState(colorPalette)
    // The holder is returned with only lazyProvider set, built from shellState.
    deferredHolderO.lazyProvider = kn.d_2.a(shellState)
    return deferredHolderO
  }
}
