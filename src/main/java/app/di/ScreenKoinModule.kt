package app.di

import android.app.Application
import app.component.AppComponentHolder
import app.ui.events.WelcomeState
import app.ui.events.WelcomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models that Koin hands out (WelcomeScreen's `viewModel<WelcomeViewModel>()`),
 * built over the application graph the way ScreenViewModelFactory builds the others: the graph's
 * dispatchers, a use case of the graph as the interactor, then the two managers.
 */
val screenViewModelModule = module {
    viewModel {
        val graph = AppComponentHolder.instance.getComponent()
        WelcomeViewModel(
            graph.dispatcherProvider.get(),
            StartupComponent(graph).startupInteractorProvider.get(),
            WelcomeState,
        ).also { created ->
            created.analyticsManager = graph.screenTrackerProvider.get()
            created.errorManager = graph.analyticsSessionProvider.get()
        }
    }
}

/** Starts Koin for [app] with [screenViewModelModule] (App.onCreate, once the graph is built). */
fun startScreenKoin(app: Application) {
    // Koin is started once per process; a host that creates the application again (a test run)
    // keeps the first start, whose module reads the graph only when a view model is asked for.
    if (GlobalContext.getOrNull() != null) return
    startKoin {
        androidContext(app)
        modules(screenViewModelModule)
    }
}
