package app.component

import app.di2.AppComponent
import com.jalronex.application.App

object AppComponentHolder {
    var debug: Boolean = true

    private var instance: AppComponent? = null

    lateinit var appInstance: App

    /**
     * The unlocked read skips the lock once built. appInstance must be set before the first read.
     */
    val component: AppComponent
        get() = instance ?: synchronized(this) {
            instance ?: AppComponent(appInstance,debug).also {
                instance = it
            }
        }
}
