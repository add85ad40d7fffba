package app.component

import app.di2.AppComponent
import com.jalronex.application.App

object AppComponentHolder {
    var isDebug: Boolean = true

    @Volatile
    private var holder: AppComponent? = null

    lateinit var application: App

    /**
     * The unlocked read skips the lock once built. application must be set before the first read.
     */
    val instance: AppComponent
        get() = holder ?: synchronized(this) {
            holder ?: AppComponent(application, isDebug).also {
                holder = it
            }
        }

    /** The app's holder (graph API name of [instance]). */
    fun component(): AppComponent = instance
}
