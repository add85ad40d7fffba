/*
 * Builds the order policy bottom sheet in Compose by driving the Composer by hand.
 * OrderPolicySheet emits a sheet column that holds a header box (title and close icon) and a
 * scrolling content column (PolicyLegalText and the accept button). One ScrollState feeds both the
 * content's verticalScroll and a LaunchedEffect that runs ScrollStartedEffect with
 * onScrollStarted. Each composable derives dirty bits from its arguments to decide whether to run
 * or skip, and it registers a restart lambda so it can be re-run on its own. The file also holds
 * helpers for MIME lookup from a Uri, saving three credential values to SharedPreferences, opening
 * a support page and showing the identity verification sheet.
 */
package checkout.policy

import app.ui.theme.ColorTokens

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import I1.P_2
import Ja.J_2
import Ja.v
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.l0_2
import androidx.lifecycle.C_2
import buttons.AppButtons
import callbacks.ClickLambda
import callbacks.RestartLambda
import colors.AppColorScheme
import db.y_2
import drawing.DragHandleLambda
import e0.E0_2
import app.support.D0_2
import app.support.D6_2
import app.support.Y_2
import app.support.e6_2
import app.support.j0_2
import app.support.p0_2
import app.support.v0_2
import app.support.x5_2
import f1.I_2
import app.ui.html.HtmlTextKt
import app.draw.ResourceId
import identity.IdentityResultCallback
import app.ui.forgot.IdentityVerificationBottomSheet
import identity.IdentityVerificationScenario
import java.util.HashMap
import java.util.Locale
import compose.foundation.t_2
import kotlin.text.z_2
import o0.x_2
import orderPolicy.OrderPolicyState
import orderpolicy.ScrollStartedEffect
import screens.ScreenRestartLambda
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.core.os.bundleOf

@JvmField
var isEnabled: Boolean = false

/**
 * Order policy sheet with a drag handle, a title row with a close button, the legal text and an accept button.
 */
fun OrderPolicySheet(
    state: OrderPolicyState,
    onCloseClick: () -> Unit,
    onScrollStarted: Function1<*, *>,
    onAcceptClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    // The group key must stay constant so the composer matches this call to its stored slots on
    // each recomposition.
    composerImpl.startRestartGroup(-1757732410)
    // Packs three bits per argument, starting at bit 1; a value of 4 in a slot means the argument
    // differs from the last composition and 2 means it is the same. The 0x6000 marks the fifth
    // (modifier) slot as static without comparing it, and bit 0 of changed carries the force flag.
    // With all four arguments unchanged, the result is 2|16|128|1024|0x6000 = 0x6492.
    val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or (if (composerImpl.changedInstance(onCloseClick)) 32 else 16) or
        (if (composerImpl.changedInstance(onScrollStarted)) 256 else 128) or (if (composerImpl.changedInstance(onAcceptClick)) 2048 else 1024) or
        0x6000
    // The test below keeps bit 0 and the lowest bit of each slot (mask 0x2493). A result of 9362
    // means every slot is Same or Static and nothing is forced, so 0x6492 may skip. A changed
    // state (4 instead of 2) clears bit 1 and the body runs.
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // One ScrollState is kept across compositions. The same instance drives the content
        // column's verticalScroll below and supplies scrollValue here.
        val scrollState: E0_2 = (@Composable { rememberScrollState() } as (Composer, Int) -> ScrollState)(composerImpl, 0)
        // The LaunchedEffect below is keyed on scrollValue, so it cancels and relaunches
        // scrollEffect whenever this value changes between compositions.
        val scrollValue = scrollState.a.i()
        // The mask 0x380 isolates onScrollStarted's slot (bits 7–9), where 256 means the callback
        // differs. Either a new callback or a new scrollState builds a fresh ScrollStartedEffect
        // instead of reusing the remembered one.
        val scrollInvalid = ((dirty and 0x380) == 256) or composerImpl.changed(scrollState)
        // Slots are read in call order, so the effect, drag handle and close-click remembers, the
        // key-hash checks and the Updater.set calls must keep this order on every pass. Otherwise
        // they read each other's stored values.
        var scrollEffect = composerImpl.rememberedValue()
        // An unfilled slot returns Composer.Empty on first composition, so this comparison detects
        // that nothing has been stored yet.
        val empty: Any = Composer.Empty
        if (scrollInvalid || scrollEffect === empty) {
            scrollEffect = ScrollStartedEffect(onScrollStarted, scrollState, null)
            composerImpl.updateRememberedValue(scrollEffect)
        }
        (@Composable { LaunchedEffect(scrollValue, scrollEffect as Function2<*, *, *> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        val modifierCompanion = Modifier
        val sheetSize = androidx.compose.foundation.layout.d_2.r(modifierCompanion).fillMaxWidth(1.0f)
        val largeSpacing = 16f
        val sheetModifier = e6_2.d(sheetSize, s0.g_2.d(largeSpacing, largeSpacing))
        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
        val sheetPolicy: t_2 = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val sheetKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val sheetLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val sheetMaterialized = composerImpl.materialize(sheetModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // This opens the sheet column, and the last endNode() closes it. Header and content are
        // nested inside, so the close calls must stay in reverse order.
        composerImpl.startReusableNode()
        // While inserting, a new layout node is created with the factory. On later passes the
        // existing node is reused and only changed properties are reapplied.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set applies a value only while inserting or when it differs from the slot's
        // stored value, so an unchanged measure policy or locals map causes no node update.
        Updater<ComposeUiNode>(composerImpl).set(sheetPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(sheetLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != sheetKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(sheetKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(sheetMaterialized, setModifier)
        val smallSpacing = 8f
        p0_2.c(0.0f, smallSpacing, composerImpl, 48, 1)
        val handleSize = modifierCompanion.height(Dp(5f)).width(Dp(36f))
        val handleModifier = D0_2.g(Alignment.CenterHorizontally, handleSize)
        // Remembered with no key, so the drag handle's draw lambda is built on first composition
        // and then reused as long as the node stays.
        var handleDraw = composerImpl.rememberedValue()
        if (handleDraw === empty) {
            handleDraw = DragHandleLambda(8)
            composerImpl.updateRememberedValue(handleDraw)
        }
        f5.t_2.a(48, composerImpl, handleModifier, handleDraw as Function1<*, *>)
        p0_2.c(0.0f, 7f, composerImpl, 48, 1)
        val headerModifier = modifierCompanion.fillMaxWidth(1.0f)
        val headerPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val headerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val headerLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val headerMaterialized = composerImpl.materialize(headerModifier)
        // Opens the header box inside the sheet column. The endNode after the close icon closes it
        // before the content column starts, which keeps header and content as siblings.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(headerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(headerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(headerMaterialized, setModifier)
        val titlePadding = modifierCompanion.padding(horizontal = Dp(largeSpacing), vertical = Dp(0.0f))
        val titleAlignment = Alignment.CenterStart
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // testTag exposes this node under a fixed tag to semantics-based lookups. The title, close
        // button, content and accept button each carry one, so renaming a tag changes what those
        // lookups find.
        val titleModifier = boxScope.a(titlePadding, titleAlignment).testTag("order_policy_title")
        val title = j0_2.h(composerImpl, 2131886510)
        // Reads the typography local so the composition tracks it.
        composerImpl.consume(LocalAppTypography)
        x5_2.a(title, titleModifier, AppTypography.heading30, null, null, 0, false, 0, composerImpl, 0, 248)
        val closeIcon = ResourceId(2131231063)
        val closeTint = AppColors.icon
        val closeColorFilter = ColorFilter.tint(Color((closeTint).toULong()), BlendMode(5))
        val edgeSpacing = 20f
        val closeModifier = boxScope.a(
                modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(edgeSpacing), bottom = Dp(0.0f)).height(Dp(44f)).width(Dp(40f)),
                Alignment.CenterEnd
            ).testTag("closeButton")
        // The mask 0x70 is onCloseClick's slot (bits 4–6), where 32 means it differs. A new
        // callback replaces the remembered ClickLambda, while the same callback keeps the old
        // lambda so the icon's click modifier stays equal.
        val closeChanged = (dirty and 0x70) == 32
        var closeClick = composerImpl.rememberedValue()
        if (closeChanged || closeClick === empty) {
            closeClick = ClickLambda(25, onCloseClick)
            composerImpl.updateRememberedValue(closeClick)
        }
        v0_2.a(
            closeIcon,
            androidx.compose.foundation.c_2.d(closeModifier, null, null, closeClick as Function0<*>, 15),
            null, null, 0.0f, closeColorFilter, composerImpl, 6, 28
        )
        // Closes the header box; the close icon is its last child.
        composerImpl.endNode()
        // Only this column takes verticalScroll, so the drag handle and header stay fixed while
        // the legal text and accept button scroll.
        val contentSize = androidx.compose.foundation.layout.d_2.r(
            k0.f_2.h(modifierCompanion.verticalScroll(scrollState, true)).fillMaxWidth(1.0f)
        )
        val colorsLocal: CompositionLocal<*> = LocalAppColors
        // The background comes from consume on the colors local, which also records a read of that
        // local for this composition.
        val contentModifier = androidx.compose.foundation.a_2.b(
                contentSize, (composerImpl.consume(colorsLocal) as ColorTokens).surface.background(), I_2.a
            ).testTag("content")
        val contentPolicy: t_2 = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val contentKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val contentLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val contentMaterialized = composerImpl.materialize(contentModifier)
        // Opens the content column nested in the sheet column; the first of the two endNode calls
        // at the end closes it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(contentLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(contentKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(contentMaterialized, setModifier)
        p0_2.c(0.0f, smallSpacing, composerImpl, 48, 1)
        // 0x30 marks the modifier argument Static, so PolicyLegalText skips comparing it, and
        // dirty and 0xe forwards state's three bits unchanged. With state Same, this passes 0x32
        // and the text may be skipped.
        PolicyLegalText(
            state,
            androidx.compose.foundation.layout.d_2.r(modifierCompanion).fillMaxWidth(1.0f),
            composerImpl,
            0x30 or (dirty and 0xe)
        )
        // (dirty shr 9) and 0xe moves onAcceptClick's bits from 10–12 down to 1–3 of the second
        // changed word; for example, a changed callback gives 2048 shr 9 = 4.
        AppButtons.primaryButton(
            modifierCompanion.padding(Dp(edgeSpacing), Dp(largeSpacing)).testTag("acceptButton"),
            j0_2.h(composerImpl, 2131887171), null, (composerImpl.consume(colorsLocal) as ColorTokens).primary,
            false, 0.0f, 0.0f, null, 0L, null, onAcceptClick, composerImpl, 6, (dirty shr 9) and 0xe, 1012
        )
        // Closes the content column and then the sheet column opened at the top; both calls must
        // come after every child.
        composerImpl.endNode()
        composerImpl.endNode()
        // The executed body builds all modifiers from the Modifier companion, so the companion is
        // what the restart lambda receives. The skip branch passes the caller's modifier on
        // instead.
        usedModifier = modifierCompanion
    } else {
        // Skipping leaves the previously emitted nodes and remembered values in place.
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    // A scope comes back only when this group can be recomposed by itself. The registered lambda
    // re-invokes the sheet with the captured arguments and the original changed value.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenRestartLambda(state, onCloseClick, onScrollStarted, onAcceptClick, usedModifier, changed, 8))
    }
}

/**
 * Legal text linking to the order execution policy and the terms of service.
 */
fun PolicyLegalText(
    state: OrderPolicyState,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1120200996)
    // If the caller already set state's bits (changed and 6 is non-zero), as the sheet does by
    // forwarding dirty, those bits are kept. Only otherwise is state compared here, and the
    // modifier check below follows the same rule.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // The mask 0x13 keeps the force bit and the low bit of each argument's slot. A result of 18
    // means both arguments are Same or Static; for example, 0x32 and 0x13 = 0x12, so the body may
    // be skipped.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val columnPolicy: t_2 = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        // Both link arguments are built as a base address, then state.settings.getLocale(), then a
        // fixed legal path, so a locale change alters both together. They go with the resource id
        // to j0_2.g, whose result passes through z_2.s with newline and <br> before reaching
        // HtmlText.
        val message = z_2.s(
            j0_2.g(
                2131886509,
                arrayOf<Any?>(
                    "${"https://app.example/"}${state.settings.getLocale()}${"/legal/order-execution-policy/"}",
                    "${"https://app.example/"}${state.settings.getLocale()}${"/legal/terms-of-service/"}"
                ),
                composerImpl
            ),
            "\n", "<br>", false
        )
        val textModifier = Modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)).testTag("buy_crypto_policy")
        // Reads the typography local so the composition tracks it.
        composerImpl.consume(LocalAppTypography)
        HtmlTextKt.HtmlText(
            textModifier,
            message,
            AppTypography.body16,
            P_2(AppColors.link, 0L, M1.u_2.i, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530),
            composerImpl,
            6
        )
        // Closes the column opened above; the HTML text is its only child.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // RestartLambda captures state, modifier and the original changed value so this block can
        // be recomposed on its own.
        scope.updateScope(RestartLambda(state, modifier, changed, 10))
    }
}

/**
 * Determines the lower-case MIME type of a file based on its URL extension, or an empty string if unknown.
 */
fun Uri.getMimeTypeFromUrl(): String {
    // MimeTypeMap works on the Uri's string form. getFileExtensionFromUrl returns an empty string
    // when it finds no extension, and that string matches no MIME type.
    val path: String = toString()
    // Locale.ROOT keeps lower-casing independent of the device locale, so an extension such as PDF
    // becomes pdf before the lookup.
    val extension: String = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase(Locale.ROOT)
    // An unknown extension yields null, which becomes an empty string. For example, a path ending
    // in Report.PDF gives application/pdf, while a path with no extension gives an empty string.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.toLowerCase(Locale.ROOT) ?: ""
}

/**
 * Saves Cloudbridge settings to SharedPreferences when dataset id, endpoint and access key are all present.
 */
fun saveCloudBridgeSettings(
    map: HashMap<String, *>
) {
    // Mode 0 is Context.MODE_PRIVATE. A null result skips the whole save.
    val sharedPreferences: SharedPreferences? = v.a()
        .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
    sharedPreferences?.let { prefs ->
        val datasetId  = map["dataset_id"]
        val endpoint   = map["endpoint"]
        val accessKey  = map["access_key"]
        // All three keys must map to non-null values. If any is missing, nothing is written or
        // passed on, and values stored earlier stay as they were.
        if (datasetId != null && endpoint != null && accessKey != null) {
            // Each value is stored through toString(), so non-string map values are saved in their
            // string form. apply() writes asynchronously and reports no failure.
            prefs.edit()
                .putString("dataset_id", datasetId.toString())
                .putString("endpoint", endpoint.toString())
                .putString("access_key", accessKey.toString())
                .apply()
            // The arguments handed over here replace the access key with a fixed mask, while the
            // dataset id and endpoint go through as they are.
            y_2.c.n(J_2.APP_EVENTS, "Ma.c",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n " +
            "URL: %s \n ACCESSKEY: %s \n\n ", arrayOf(datasetId, endpoint, "****"))
        }
    }
}

/**
 * Opens the support request form in a custom tab.
 */
fun Context.openSupportRequest() {
    // The package is set on the Intent held in customTabsIntent.a before f launches it.
    // Intent.setPackage with a null value leaves the intent free to resolve to any matching app.
    val customTabsIntent: x_2 = w.e_2()
        .q()
    (customTabsIntent.a as Intent).setPackage(Y_2.d(this))
    customTabsIntent.f(this, Uri.parse("https://support.app.example/hc/en-us/requests/new"))
}

/**
 * Registers the result and dismissal listeners, then shows the identity verification sheet.
 */
fun l0_2.showIdentityVerification(
    lifecycleOwner: C_2,
    scenario: IdentityVerificationScenario,
    onStarted: () -> Unit,
    onDismissed: () -> Unit
) {
    // Both keys are passed to e0 with lifecycleOwner before the sheet is shown. The result key is
    // paired with onStarted and the dismissal key with onDismissed.
    e0("identity_verification_result", lifecycleOwner, IdentityResultCallback(1, onStarted))
    e0("identity_verification_dismissed", lifecycleOwner, IdentityResultCallback(onDismissed))
    // The scenario travels in the sheet's arguments Bundle under the key scenario. bundleOf throws
    // IllegalArgumentException if the scenario's type cannot be stored in a Bundle.
    val identitySheet = IdentityVerificationBottomSheet()
    identitySheet.setArguments(
        bundleOf(Pair("scenario", scenario))
    )
    D6_2.e(identitySheet, this)
}
