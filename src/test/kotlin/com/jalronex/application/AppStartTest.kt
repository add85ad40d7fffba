package com.jalronex.application

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.work.impl.WorkManagerImpl
import app.component.AppComponentHolder
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import keystore.AndroidKeyStoreStandIn
import push.PushTokenServiceStandIn
import com.jalronex.domain.enums.Environment
import java.io.File
import app.resume.AuthWelcomeFragment
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The manifest's application, with the device's key store and push-token service stood in before it
 * starts. Like a device, and unlike Robolectric, it installs the manifest's content providers before
 * onCreate (the Facebook SDK and Firebase initialize themselves in theirs). Until Robolectric has attached it, the application
 * is its own application context, as on a device.
 */
class StartTestApp : App() {
    init {
        AndroidKeyStoreStandIn.install()
    }

    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // A new process has no WorkManager yet; the tests of one sandbox share the last one's, so
        // App.onCreate's WorkManager.initialize finds it unset again.
        WorkManagerImpl.setDelegate(null)
        // Nor the application-wide component holder that the last start built over its graph.
        AppComponentHolder::class.java.getDeclaredField("holder").apply { isAccessible = true }.set(AppComponentHolder, null)
        // Nor the snackbar the last test left showing, which would hold back this test's snackbars.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        // A process installs them once; the tests of one sandbox share a process's static state.
        if (providersInstalled) return
        providersInstalled = true
        // The device's push-token service, which Firebase messaging finds among the manifest's Firebase components.
        PushTokenServiceStandIn.install(base)
        val providers = base.packageManager.getPackageInfo(base.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
    }

    private companion object {
        var providersInstalled = false
    }
}

/**
 * The app's start: its application from the manifest, then its launcher screen, with no one signed in
 * and the backend stand-in answering. Writes what the screen shows to target/start-screen.png and
 * prints the screen's text (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherShowsTheWelcomeScreenWhenNoOneIsSignedIn() {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val activity = Robolectric.buildActivity(AuthWelcomeActivity::class.java, launcher).setup().get()
        // The auth gate decides on a background thread, then posts its route to the main thread.
        idleUntil { activity.supportFragmentManager.fragments.any { it is AuthWelcomeFragment } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is AuthWelcomeFragment })

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen's text: " + screenText(root).joinToString(" | "))
    }

    /** The texts the views and the composables under [view] show, in drawing order. */
    private fun screenText(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.children.flatMap { texts(it) }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
