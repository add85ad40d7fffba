package app.di

import app.component.AppComponentHolder
import app.di2.AppComponent as AppHolder

/**
 * The entry of the graph API for the screens' factories and components (rule 18 of the session's
 * rulings): the app's holder of the graph levels and the application graph. The levels below are
 * reached through the holder (features() = the main level, subcomponents() = the auth level).
 */
object Injector {
    /** The app's holder of the graph levels. */
    @JvmStatic
    fun appComponent(): AppHolder = AppComponentHolder.instance

    /** The same holder, under the name some callers read it. */
    @JvmStatic
    fun instance(): AppHolder = AppComponentHolder.instance

    /** The application graph with its app-level providers. */
    @JvmStatic
    fun appGraph(): AppComponent = AppComponentHolder.instance.getComponent()
}
