package locale

import app.dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The application's dispatchers, as the graph's dispatcherProvider gives them
 * (app.di.api.SwitchingFactory's default branch): the main thread and the IO pool.
 */
class LocaleDefaults : AppDispatchers {
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val io: CoroutineDispatcher = Dispatchers.IO
}
