/*
 * Builds a DeferredHolderO whose lazyProvider yields a ShellState assembled from providers on the
 * parent AppComponent. A ServiceFactory over four AppComponent providers passes through
 * SingleCheckProvider.ensureScoped, then joins dispatcherProvider, screenTrackerProvider and
 * analyticsSessionProvider in the ColorPalette that ShellState wraps.
 */
package di.module

import app.di.AppComponent
import app.di.DeferredHolderO
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.factory.ServiceFactory
import app.di.ComponentHolder as LazyProvider
import app.ui.exchange.ColorPalette
import app.ui.shell.ShellState
import app.di5.DelegateProvider
import app.di5.InstanceFactory
import app.di5.Provider2
import app.di5.SingleCheckProvider

public class ScreenModuleFactory(lazyProvider: LazyProvider) : SessionState2(lazyProvider) {
  override fun create(parent: Any): Any {
    // parent must be a MediatorComponent; any other object fails this cast with a
    // ClassCastException.
    val mediatorComponent: MediatorComponent = parent as MediatorComponent
    val appComponent: AppComponent = mediatorComponent.parent
    val deferredHolderO: DeferredHolderO = DeferredHolderO()
    val provider: Provider2<*> = appComponent.fiatWalletStore
    val provider2: DelegateProvider = appComponent.authMediatorDelegate
    val provider3: Provider2<*> = appComponent.profileMediatorProvider
    val provider4: Provider2<*> = appComponent.transactionOnHoldMediatorProvider
    // authMediatorDelegate fills both the second and third ServiceFactory arguments.
    val provider5: Provider2<*> = SingleCheckProvider.ensureScoped(
      ServiceFactory(
        provider,
        provider2,
        provider2,
        provider3,
        provider4,
        12,
      ),
    )
    val provider6: Provider2<*> = appComponent.dispatcherProvider
    val provider7: Provider2<*> = appComponent.screenTrackerProvider
    val provider8: Provider2<*> = appComponent.analyticsSessionProvider
    val colorPalette: ColorPalette = ColorPalette(provider6, provider5, provider7, provider8)
    val shellState: ShellState = ShellState(colorPalette)
    // Each create call builds a new holder around its own ShellState.
    deferredHolderO.lazyProvider = InstanceFactory.of(shellState)
    return deferredHolderO
  }
}
