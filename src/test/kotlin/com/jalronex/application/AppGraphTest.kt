package com.jalronex.application

import app.component.AppComponentHolder
import app.di.AppComponent
import app.di5.Provider2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The started app's graph: every provider of the application graph and of the feature and mediator
 * components it hands out gives a value (a factory id that yields another type than its consumer
 * casts to fails here with ClassCastException).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class AppGraphTest {

    @Test
    fun everyProviderOfTheGraphAndItsComponentsResolves() {
        val graph = AppComponentHolder.instance.context as AppComponent
        val components = listOf(graph, graph.featureComponents().create(), graph.featureComponents().getChildComponentFactory().create())
        val failures = components.flatMap { component ->
            component.javaClass.declaredFields.mapNotNull { field ->
                field.isAccessible = true
                val provider = field.get(component) as? Provider2<*> ?: return@mapNotNull null
                runCatching { provider.get() }.exceptionOrNull()?.let { "${field.name}: $it" }
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
