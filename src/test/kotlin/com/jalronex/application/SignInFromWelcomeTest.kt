/*
 * Launches the app from its launcher intent into the welcome activity under Robolectric, waits for
 * the welcome fragment, then taps the Compose node tagged "start_button" through its semantics
 * click action. It then collects the activities the welcome screen starts until the sign-in
 * activity is among them.
 */
package com.jalronex.application

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resume.AuthWelcomeFragment
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.domain.enums.Environment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sign-in from the start: the launcher's welcome screen, its Start button, then the sign-in screen (AuthActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFromWelcomeTest {


    @Test
    fun theStartButtonOpensTheSignInScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(AuthWelcomeActivity::class.java, launcher).setup().get()
        idleUntil { welcome.supportFragmentManager.fragments.any { it is AuthWelcomeFragment } }

        // first throws if no node carries the tag, failing the test before any click.
        val button = semanticsNodes(welcome.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "start_button" }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val started = mutableListOf<String?>()
        idleUntil {
            // nextStartedActivity removes each intent it returns and gives null once the queue is
            // empty, which ends the sequence; started therefore accumulates across idleUntil's
            // rounds instead of being rebuilt.
            generateSequence { shadowOf(welcome).nextStartedActivity }.forEach { started += it.component?.className }
            AuthActivity::class.java.name in started
        }

        assertTrue("started: $started", AuthActivity::class.java.name in started)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
