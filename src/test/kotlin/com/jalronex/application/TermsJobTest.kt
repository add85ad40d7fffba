package com.jalronex.application

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalronex.application.ui.auth.terms.TermsToAcceptActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.R
import app.consents.ConsentsBottomSheet
import app.consents.ConsentsType
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.terms.TermsActivity
import app.ui.binding.TermsBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The terms to accept from the start: a signed-in user whose account has not signed the current
 * agreements opens the main screen, whose agreements check (AgreementLoader) sends them to the terms
 * to accept (several agreements), to the one agreement's terms, or (without the sign-up agreements'
 * toggle) to the consents screen; once accepted the main screen goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TermsJobTest {

    @Test
    fun unsignedAgreementsAreAcceptedBeforeTheMainScreen() {
        backend.server.state.featureToggles["SIGN_UP_AGREEMENTS"] = 1
        val account = backend.signIn("terms@example.com")
        // The main screen, as the sign-in's last step opens it.
        val main = open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val terms = open(TermsToAcceptActivity::class.java, startedBy(main, TermsToAcceptActivity::class.java.name))
        idleUntil { items().size == 2 }
        val titles = items().map { it.config[SemanticsProperties.TestTag].removePrefix("terms_to_accept_item_") }

        // The first sheet closed without accepting: nothing is signed, both rows stay to accept.
        items().first().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { clickable("Cancel") != null }
        clickable("Cancel")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { clickable("Cancel") == null }
        assertEquals(emptyMap<String, Int>(), account.agreements)
        // Then each accepted in its sheet.
        titles.forEach { title ->
            tagged("terms_to_accept_item_$title")!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { clickable("Accept")?.config?.getOrNull(SemanticsProperties.Disabled) == null && clickable("Accept") != null }
            clickable("Accept")!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { clickable("Accept") == null }
        }

        assertEquals(mapOf("TERMS_OF_USE_GENERAL" to 1, "PRIVACY_POLICY_GENERAL" to 1), account.agreements)
        assertEquals(MainActivity::class.java.name, startedBy(terms, MainActivity::class.java.name).component?.className)
    }

    /**
     * One agreement left to sign: the main screen checks the terms (CheckTermsEvent) and opens that
     * agreement's terms (TermsActivity); its Accept opens the agreement's sheet, whose Accept signs it.
     */
    @Test
    fun theOneUnsignedAgreementOpensItsTerms() {
        backend.server.state.featureToggles["SIGN_UP_AGREEMENTS"] = 1
        val account = backend.signIn("one-agreement@example.com")
        account.agreements["PRIVACY_POLICY_GENERAL"] = 1
        val main = open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val terms = open(TermsActivity::class.java, startedBy(main, TermsActivity::class.java.name))
        idleUntil { clickable("Accept") != null }
        click(clickable("Accept")!!)
        val sheet = { terms.supportFragmentManager.fragments.filterIsInstance<TermsBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
        val accept = { sheet()?.let { semanticsNodes(it) }?.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(n).any { it.text() == "Accept" } } }
        idleUntil { accept()?.config?.getOrNull(SemanticsProperties.Disabled) == null && accept() != null }
        click(accept()!!)
        idleUntil { terms.isFinishing }

        assertEquals(mapOf("PRIVACY_POLICY_GENERAL" to 1, "TERMS_OF_USE_GENERAL" to 1), account.agreements)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(terms).resultCode)
    }

    /**
     * Without the sign-up agreements' toggle, the main screen opens the consents screen over it
     * (ConsentsOpenEffect): each missing document's notice, then its sheet, whose Accept waits until
     * the document was read to its end; with both signed the screen ends with RESULT_OK.
     */
    @Test
    fun theConsentsScreenHasTheMissingAgreementsAccepted() {
        backend.server.state.featureToggles["SIGN_UP_AGREEMENTS"] = 0
        val account = backend.signIn("consents@example.com")
        val main = open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val consents = open(ConsentsActivity::class.java, startedBy(main, ConsentsActivity::class.java.name))
        listOf(Triple("TERMS_OF_USE_GENERAL", ConsentsType.TermsOfUse, 4), Triple("PRIVACY_POLICY_GENERAL", ConsentsType.PrivacyPolicy, 5)).forEach { (type, document, notice) ->
            // The document's notice (its result code names it), then its sheet.
            idleUntil { consents.supportFragmentManager.fragments.any { it.arguments?.getInt("result_codee") == notice } && clickable("Close") != null }
            clickable("Close")!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { sheet(consents, document)?.view != null }
            val view = sheet(consents, document)!!.requireView()
            val accept = view.findViewById<android.view.View>(R.id.apply_button)
            assertEquals(false, accept.isEnabled)
            // Robolectric's web view shows no document (height 0, nothing to scroll): a long one's length below it.
            val scroll = view.findViewById<androidx.core.widget.NestedScrollView>(R.id.nested_scroll)
            view.findViewById<android.view.View>(R.id.web_view).run { (layoutParams as android.view.ViewGroup.MarginLayoutParams).bottomMargin = 10_000; requestLayout() }
            idleUntil { scroll.canScrollVertically(1) }
            scroll.scrollTo(0, 10_000)
            idleUntil { accept.isEnabled }
            assertEquals(true, accept.isEnabled)
            accept.performClick()
            idleUntil { account.agreements[type] == 1 }
        }
        idleUntil { consents.isFinishing }

        assertEquals(mapOf("TERMS_OF_USE_GENERAL" to 1, "PRIVACY_POLICY_GENERAL" to 1), account.agreements)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(consents).resultCode)
    }

    /** The consent sheet of [document] over [activity]. */
    private fun sheet(activity: ConsentsActivity, document: ConsentsType) = activity.supportFragmentManager.fragments
        .firstOrNull { it is ConsentsBottomSheet && it.arguments?.getSerializable("Type") == document }

    /** The rows of the agreements to accept. */
    private fun items(): List<SemanticsNode> = windowNodes().filter {
        it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("terms_to_accept_item_") == true
    }

    /** The clickable node whose text is [text]. */
    private fun clickable(text: String): SemanticsNode? = windowNodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            semanticsNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /** The intent of the [className] screen that [activity] starts. */
    private fun startedBy(activity: android.app.Activity, className: String): Intent {
        var intent: Intent? = null
        idleUntil {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { if (it.component?.className == className) intent = it }
            intent != null
        }
        return intent ?: error("$className not started")
    }

    private val screens = mutableListOf<ActivityController<*>>()

    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** The screens go and the main looper runs dry (Compose's main dispatcher outlives the test; see CardPaymentJobTest). */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
