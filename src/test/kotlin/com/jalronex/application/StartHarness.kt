package com.jalronex.application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import backend.BackendServer
import com.jalronex.domain.enums.Environment
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The backend stand-in of a start test's class: started before its tests with the app pointed at it, closed after. */
class BackendStandIn : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer().start()
        System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)
    }

    override fun after() {
        System.clearProperty(Environment.BACKEND_URL_PROPERTY)
        server.close()
    }
}

/** Runs the main looper until [condition] holds or 10 s have passed (the screens decide on background threads), with a frame between turns. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        frame()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
    frame()
}

/** What a device's frame does and Robolectric's does not: every window's Compose roots measure and lay out what they deferred to the draw (a LazyColumn composes its rows there). */
private fun frame() = WindowManagerGlobal.getInstance().windowViews.forEach { composeRoots(it).forEach(ViewRootForTest::measureAndLayoutForTest) }

private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** [node] and every semantics node under it. */
fun semanticsNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsNodes(it) }
