package core

import android.app.Application
import app.di5.Provider2

/**
 * The graph's app-wide Context: the Application that the graph was built for. Only kind 17 is
 * bound, so the kind is not kept.
 */
class ContextFactory(module: Any?, private val application: Provider2<*>, kind: Int) : Provider2<Any> {

    override fun get(): Any = application.get() as Application
}
