package com.jalronex.application

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.component.AppComponentHolder
import app.di.ParentState
import app.storage.PreferenceStorage
import app.util3.TokenProviderImpl
import backend.Account
import backend.AuthSession
import backend.BackendServer
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import androidx.recyclerview.widget.RecyclerView
import app.currency.ExchangeAdapter
import app.state5.TransactionGroup
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.jalronex.domain.enums.Environment
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.time.Instant
import java.util.UUID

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

    /** The calls (and socket topics) the stand-in refused, from the [from]th of its log on, for want of a route or of an id in their path. */
    fun unserved(from: Int = 0) = server.refused.drop(from).filter { it.endsWith(" NOT_FOUND") || "//" in it }

    /** A new account on the stand-in, signed in as a sign-in leaves the app: tokens and ids in the session's preferences and token holder. */
    fun signIn(email: String): Account {
        val userUuid = UUID.randomUUID().toString()
        val account = server.state.createAccount(
            AuthSession(UUID.randomUUID().toString(), email, "device", "en",
                Instant.now().plusSeconds(600), userUuid, false, null),
            "Secret-123",
        )
        val tokens = server.state.issueTokens(account)
        val graph = AppComponentHolder.instance.context as app.di.AppComponent
        val prefs = graph.preferencesProvider.get() as PreferenceStorage
        prefs.storeValue("access_token", tokens.getValue("X-Token"))
        prefs.storeValue("refresh_token", tokens.getValue("X-Refresh-Token"))
        prefs.storeValue("profile_uuid", account.profileUuid)
        prefs.storeValue("user_uuid", userUuid)
        (graph.jwtTokenProvider.get() as TokenProviderImpl).apply {
            accessToken = tokens.getValue("X-Token")
            refreshToken = tokens.getValue("X-Refresh-Token")
        }
        return account
    }
}

/**
 * The app's events socket lets go of the stand-in (no token, so no reconnects into later tests; the next token
 * the token provider's store is handed connects it again): for the end of a test that handed it a token.
 */
fun releaseSocket() {
    val graph = AppComponentHolder.instance.context as app.di.AppComponent
    (graph.userIdentityProvider.get() as app.ui.viewmodel.SocketManager).run {
        token = null
        client?.let { runCatching { it.disconnect() } }
        client = null
    }
}

/**
 * The sign-in's session start (the profile, then the wallets stored on the device) off the main
 * thread, then [then]; runs the main looper until both are done and gives [then]'s result.
 */
fun <T> afterSessionStart(then: suspend () -> T): T {
    val sessionStart = (AppComponentHolder.instance.getComponent().parentComponent() as ParentState).interactorProvider.get()
    val started = CoroutineScope(Dispatchers.IO).async { sessionStart.startSession(); sessionStart.loadCryptoState(); then() }
    idleUntil { started.isCompleted }
    return started.getCompleted()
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

/** The Compose roots in [view]'s tree. */
fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every semantics node of [view]'s Compose roots. */
fun semanticsNodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The semantics node of [view] tagged [tag]. */
fun node(view: View, tag: String): SemanticsNode? =
    semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/** Types [text] into the field tagged [tag], as the keyboard would. */
fun type(view: View, tag: String, text: String) {
    val editable = semanticsNodes(node(view, tag)!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idleUntil { true }
}

/** Runs the main looper (with frames) until [condition] holds, 20 s at most. */
fun runUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < deadline) idleUntil { true }
}

/**
 * Runs the main looper (with frames) until [condition] holds, its clock moved on by [pause] each turn, 20 s at
 * most: for input a screen debounces on the main looper (an amount's quote), which reaches the debounce from an
 * IO thread and so may start its wait after the test last moved the clock on.
 */
fun runUntilDebounced(pause: java.time.Duration = java.time.Duration.ofMillis(200), condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(pause)
        idleUntil { true }
    }
}

/**
 * Runs the main looper's tasks one by one until [condition] holds (20 s at most): while a screen's
 * spinner turns, Robolectric's looper is never idle (each frame schedules the next).
 */
fun runTasksUntil(condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
    }
}

/** Every semantics node of every window. */
fun windowNodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().windowViews.flatMap { semanticsNodes(it) }

/** [node] and every semantics node under it. */
fun semanticsNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsNodes(it) }

/** Taps the card's button tagged (or, untagged, labelled) [tag] and gives the screen it started, which must be [screen]. */
fun tap(card: WalletCardActivity, tag: String, screen: Class<*>): Intent {
    val root = card.window.decorView
    runUntil { node(root, tag) != null || semanticsNodes(root).any { it.text() == tag } }
    node(root, tag)?.let(::clickControl) ?: semanticsNodes(root).first { it.text() == tag }.let { label ->
        // An untagged button: the clickable nearest its label.
        semanticsNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { (it.boundsInRoot.center - label.boundsInRoot.center).getDistance() }.let(::clickControl)
    }
    runUntil { shadowOf(card).peekNextStartedActivity() != null }
    return shadowOf(card).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
}

/** Opens the main screen's wallet tab and its row of [coin]: the card it starts, for [walletUuid] (both screens' controllers go to [controllers]). */
fun openCard(walletUuid: String, controllers: MutableList<ActivityController<*>>, coin: String = "Bitcoin"): WalletCardActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_wallet")
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controllers += it }.get()
    runUntil { windowNodes().any { it.text() == coin } }
    clickControl(windowNodes().first { it.text() == coin })
    idleUntil { shadowOf(main).peekNextStartedActivity() != null }
    val opened = shadowOf(main).nextStartedActivity
    assertEquals(WalletCardActivity::class.java.name, opened.component!!.className)
    assertEquals(walletUuid, opened.getStringExtra("wallet_uuid"))
    return Robolectric.buildActivity(WalletCardActivity::class.java, opened).setup().also { controllers += it }.get()
}

/** Taps [card]'s transaction row that shows [text] (its amount or status): the details screen it starts (its controller goes to [controllers]). */
fun openDetails(card: WalletCardActivity, text: String, controllers: MutableList<ActivityController<*>>): TransactionActivity {
    runUntil { (card.findViewById<RecyclerView>(R.id.recycler)?.adapter as ExchangeAdapter?)?.currentList?.any { it is TransactionGroup } == true }
    card.findViewById<RecyclerView>(R.id.recycler).run { scrollToPosition(adapter!!.itemCount - 1) }
    val root = card.window.decorView
    runUntil { rowText(root, text) != null }
    generateSequence(rowText(root, text) ?: error(textViews(root).toString()) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    runUntil { shadowOf(card).peekNextStartedActivity() != null }
    val opened = shadowOf(card).nextStartedActivity
    assertEquals(TransactionActivity::class.java.name, opened.component!!.className)
    return Robolectric.buildActivity(TransactionActivity::class.java, opened).setup().also { controllers += it }.get()
}

/** The text view under [view] that shows [text]. */
fun rowText(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowText(view.getChildAt(it), text) }
    else -> null
}

/** Opens the main screen and, from its toolbar's avatar, the profile (after the session's start); both screens' controllers go to [controllers]. */
fun openProfile(controllers: MutableList<ActivityController<*>>): com.jalronex.application.ui.main.settings.SettingsActivity {
    afterSessionStart { }
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        .setup().also { controllers += it }.get()
    idleUntil { true }
    // The toolbar's avatar.
    runUntil { drawn(); main.findViewById<View>(R.id.venga_profile_button)?.isShown == true }
    main.findViewById<View>(R.id.venga_profile_button).performClick()
    runUntil { drawn(); shadowOf(main).peekNextStartedActivity() != null }
    val profileIntent = shadowOf(main).nextStartedActivity
    assertEquals(com.jalronex.application.ui.main.settings.SettingsActivity::class.java.name, profileIntent.component!!.className)
    return Robolectric.buildActivity(com.jalronex.application.ui.main.settings.SettingsActivity::class.java, profileIntent).setup().also { controllers += it }.get()
}

/** Clicks [node]'s control: the first clickable node under it, else under its nearest ancestor that has one. */
fun clickControl(node: SemanticsNode) {
    semanticsNodes(node).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } ?: clickControl(node.parent!!)
}

/** The node's own text. */
fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

/** The texts of [view]'s text views and of its Compose nodes. */
fun viewTexts(view: View): List<String> = textViews(view) + semanticsNodes(view).mapNotNull { it.text() }

/** The texts of [view]'s text views. */
fun textViews(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** Scrolls the scrollable list a row at a time until the node tagged [tag] shows (the dashboard's rows below its first screen), and taps it. */
fun scrollToAndTap(tag: String) = click(scrollTo(tag))

/** Scrolls the scrollable list a row at a time until the node tagged [tag] shows, and gives it. */
fun scrollTo(tag: String): SemanticsNode {
    val tagged = { windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    var row = 0
    while (tagged() == null && row < 12) {
        windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            ?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(row++)
        repeat(3) { idleUntil { true } }
    }
    return tagged()!!
}

/** Taps [node], or the nearest of its parents that takes a tap. */
fun click(node: SemanticsNode) {
    generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** The first node of any window that shows [text]. */
fun textNode(text: String) = windowNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

/** The first node of any window tagged [tag]. */
fun tagged(tag: String): SemanticsNode? = windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/** Every text the windows show, in views and in Compose. */
fun windowTexts(): List<String> = WindowManagerGlobal.getInstance().windowViews.flatMap { viewTexts(it) }

/** A frame's time on the main looper, so that Compose draws what changed. */
fun drawn() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

/** Opens [link] as the device does (the activity its intent resolves to, kept in [screens]) and gives the screens it starts. */
fun openLink(link: String, screens: MutableList<ActivityController<*>>): List<Intent> {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
    val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
    assertEquals(DeeplinkActivity::class.java.name, target.name)
    val screen = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().also { screens += it }.get()
    val started = mutableListOf<Intent>()
    var last = 0L
    idleUntil {
        generateSequence { shadowOf(screen).nextStartedActivity }.forEach { started += it; last = System.currentTimeMillis() }
        started.isNotEmpty() && System.currentTimeMillis() - last > 300
    }
    return started
}

/** [manager]'s fragments and, under each, its children's. */
fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The list's row at [position], laid out as a phone's screen would lay it out (Robolectric draws no frame). */
fun row(recycler: androidx.recyclerview.widget.RecyclerView, position: Int): View {
    recycler.scrollToPosition(position)
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    recycler.layout(0, 0, 1080, 1920)
    return checkNotNull(recycler.findViewHolderForAdapterPosition(position)) {
        "row $position of ${recycler.adapter?.itemCount}: ${recycler.childCount} shown, ${recycler.layoutManager}, ${recycler.hasPendingAdapterUpdates()}"
    }.itemView
}

/** The result screen [result] opened (added to [screens]): it and the texts it shows. */
fun openResult(result: Intent, screens: MutableList<ActivityController<*>>): Pair<com.jalronex.application.ui.general.result.ResultActivity, List<String>> {
    val screen = Robolectric.buildActivity(com.jalronex.application.ui.general.result.ResultActivity::class.java, result).setup().also { screens += it }.get()
    idleUntil { node(screen.window.decorView, "result_button") != null }
    return screen to semanticsNodes(screen.window.decorView).mapNotNull { it.text() }
}

/** The next screen of [className] that [from] started, waited for. */
fun started(from: android.app.Activity, className: String): android.content.Intent {
    var found: android.content.Intent? = null
    idleUntil {
        generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (it.component?.className == className) found = it }
        found != null
    }
    return checkNotNull(found) { "$className did not open" }
}

/**
 * The exchange screen's intent as the trading screen of [pair] starts it for its Buy ([buy]) or Sell: the
 * main screen opened on its Swap tab (as the wallet card's swap link opens it), the pair's row, the trading
 * screen's button. The pairs' rates come from the rates socket (hand the token store its token first); the
 * screens opened are added to [screens]; the button opens [opens].
 */
@Suppress("UNCHECKED_CAST")
fun exchangeFromTrading(pair: String, buy: Boolean, screens: MutableList<org.robolectric.android.controller.ActivityController<*>>, opens: Class<*> = com.jalronex.application.ui.main.exchange.ExchangeActivity::class.java): android.content.Intent {
    val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.jalronex.application.ui.main.MainActivity::class.java)
        .putExtra("navigation", "navigation_exchange")
    val main = org.robolectric.Robolectric.buildActivity(com.jalronex.application.ui.main.MainActivity::class.java, intent).setup().also { screens += it }.get()
    var pairs: app.exchange9.ExchangePairsFragment? = null
    val shown = { list: app.exchange9.ExchangePairsFragment -> list.adapter.items as List<app.exchange9.TradingPair> }
    idleUntil {
        pairs = fragments(main.supportFragmentManager).filterIsInstance<app.exchange9.ExchangePairsFragment>().firstOrNull()
        pairs?.view != null && shown(pairs!!).any { it.pairName == pair }
    }
    val list = checkNotNull(pairs) { "no pair list: " + fragments(main.supportFragmentManager) }
    row(list.binding.pairsRecycler, shown(list).indexOfFirst { it.pairName == pair }).performClick()
    val tradingIntent = started(main, com.jalronex.application.ui.main.exchange.trading.TradingActivity::class.java.name)
    val trading = org.robolectric.Robolectric.buildActivity(com.jalronex.application.ui.main.exchange.trading.TradingActivity::class.java, tradingIntent)
        .setup().also { screens += it }.get()
    val screen = trading.supportFragmentManager.fragments.filterIsInstance<app.exchange.trading.ExchangeTradingFragment>().single()
    (if (buy) screen.binding.buyButton else screen.binding.sellButton).performClick()
    return started(trading, opens.name)
}

/**
 * The customer-messaging SDK's analytics instance (`AnalyticsChannel`), which the SDK's builder makes on a
 * device and its stand-in does not: one that runs offline (the library's settings request is refused, so it
 * keeps its defaults). Set it back to null at the test's end.
 */
fun offlineAnalytics() {
    val offline = object : com.segment.analytics.kotlin.core.RequestFactory() {
        override fun settings(cdnHost: String, writeKey: String): java.net.HttpURLConnection = throw java.io.IOException("offline")
        override fun upload(apiHost: String): java.net.HttpURLConnection = throw java.io.IOException("offline")
    }
    app.config.AnalyticsChannel.instance = app.config.AnalyticsChannel(com.segment.analytics.kotlin.core.Analytics(
        com.segment.analytics.kotlin.core.Configuration(writeKey = "test", application = Any(),
            storageProvider = com.segment.analytics.kotlin.core.utilities.InMemoryStorageProvider(),
            autoAddSegmentDestination = false, requestFactory = offline)))
}
