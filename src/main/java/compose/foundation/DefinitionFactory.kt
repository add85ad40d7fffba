/*
 * Implements one two-argument function whose behaviour is picked by the integer kind fixed at
 * construction, so a single class serves many unrelated callbacks. Kinds 2 to 10 are dependency
 * definitions: they pull collaborators from a Koin Scope to build view models, clients, a data
 * source and repositories, while kind 11 builds a LocalCache directly. Other kinds read text
 * characters, pack list, grid, pager, text-scroll or saveable state into values, compare Booleans,
 * or act as composable bodies that take the Composer as p1 and the changed flags as p2. Branches
 * cast their arguments to the types they expect, so arguments meant for a different kind fail at
 * the cast.
 */
package compose.foundation

import androidx.compose.ui.Alignment

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.support.AppText
import app.expandable.ImageComposables
import checkout.config.ComponentKeys
import app.support.BorderModifier
import app.support.ButtonComposables
import app.support.PainterResources
import app.support.PlanComposables
import app.support.RateComposables
import app.support.SkeletonComposables
import app.support.SpacerComposables
import app.support.StringResources
import app.support.WalletComposables
import app.textfield.format.TextFields
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import authentication.AuthenticationViewModel
import rememberme.config.EnvironmentType
import data.LocalCache
import data.RemoteSource
import data.SessionStore
import dispatch.ExecutionContext
import gestures.ScrollAxis
import grid.GridScrollState
import grid.ItemSpan
import org.koin.core.scope.Scope
import io.TextSegment
import keyed.KeyedViewModel
import lists.ListScrollState
import logging.LogSettings
import network.EnvironmentClient
import app.config2.ServiceClient
import pager.PagerStateHolder
import ranges.RangeUtils
import repository.CompositeRepository
import repository.KeyedRepository
import repository.RemoteRepository
import runtime.FloatValueState
import saving.SaveableRegistry
import session.SessionViewModel
import shapes.CornerShapes
import textfield.TextScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * kind is checked on every invoke; values outside 0 to 28 fall to the else branch and return Unit.
 */
class DefinitionFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The leading Int is discarded, so both constructors give identical behaviour for the same
     * kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val size = p1 as Int
            // The direction factor is 1 for both Ltr and Rtl because the added term is zero, so
            // the result is half the size, rounded: 7 gives 3.5, which Math.round turns into 4,
            // and 6 gives 3.
            Math.round((1 + (if (p2 as LayoutDirection == LayoutDirection.Ltr) 0.0f else -1 * 0.0f)) * ((size + 0) / 2.0f))
        }
        1 -> (p1 as ConversationScreenState).resolve(p2 as Density)
        2 -> {
            // Each scope.get with a null qualifier fetches the default binding of that class; if a
            // binding is absent, the lookup fails before any view model is built.
            val scope = p1 as Scope
            val cache = scope.get(LocalCache::class, null) as LocalCache
            val sessionStore = scope.get(SessionStore::class, null) as SessionStore
            SessionViewModel(cache, sessionStore)
        }
        3 -> {
            val scope = p1 as Scope
            val sessionStore = scope.get(SessionStore::class, null) as SessionStore
            val keyedRepository = scope.get(KeyedRepository::class, null) as KeyedRepository
            val cache = scope.get(LocalCache::class, null) as LocalCache
            KeyedViewModel(sessionStore, keyedRepository, cache)
        }
        4 -> {
            val scope = p1 as Scope
            val cache = scope.get(LocalCache::class, null) as LocalCache
            val remoteRepository = scope.get(RemoteRepository::class, null) as RemoteRepository
            val sessionStore = scope.get(SessionStore::class, null) as SessionStore
            val keyedRepository = scope.get(KeyedRepository::class, null) as KeyedRepository
            // The callback is looked up under the ComponentKeys.onAuthenticatedKey qualifier
            // rather than by its Function1 type alone.
            val onAuthenticated = scope.get(Function1::class, ComponentKeys.onAuthenticatedKey) as Function1<*, *>
            val executionContext = scope.get(ExecutionContext::class, null) as ExecutionContext
            AuthenticationViewModel(cache, remoteRepository, sessionStore, keyedRepository, onAuthenticated, executionContext)
        }
        5 -> {
            val scope = p1 as Scope
            // Kinds 5, 6 and 7 form a chain: EnvironmentClient needs only EnvironmentType,
            // ServiceClient needs that client, and RemoteSource needs the ServiceClient, so each
            // must resolve for the next to build.
            val environmentType = scope.get(EnvironmentType::class, null) as EnvironmentType
            EnvironmentClient(environmentType)
        }
        6 -> {
            val scope = p1 as Scope
            // Both values are String bindings, so the service name and version are told apart only
            // by their ComponentKeys qualifiers.
            val serviceName = scope.get(String::class, ComponentKeys.serviceNameKey) as String
            val serviceVersion = scope.get(String::class, ComponentKeys.serviceVersionKey) as String
            val environmentClient = scope.get(EnvironmentClient::class, null) as EnvironmentClient
            ServiceClient(serviceName, serviceVersion, environmentClient)
        }
        7 -> {
            val scope = p1 as Scope
            val serviceClient = scope.get(ServiceClient::class, null) as ServiceClient
            val environmentType = scope.get(EnvironmentType::class, null) as EnvironmentType
            RemoteSource(serviceClient, environmentType)
        }
        8 -> {
            val scope = p1 as Scope
            // Kinds 8, 9 and 10 all depend on the RemoteSource from kind 7 and the shared
            // ExecutionContext.
            val remoteSource = scope.get(RemoteSource::class, null) as RemoteSource
            val sessionStore = scope.get(SessionStore::class, null) as SessionStore
            val cache = scope.get(LocalCache::class, null) as LocalCache
            val executionContext = scope.get(ExecutionContext::class, null) as ExecutionContext
            CompositeRepository(remoteSource, cache, sessionStore, executionContext)
        }
        9 -> {
            val scope = p1 as Scope
            val remoteSource = scope.get(RemoteSource::class, null) as RemoteSource
            // The public key is another String binding, selected by ComponentKeys.publicKeyKey.
            val publicKey = scope.get(String::class, ComponentKeys.publicKeyKey) as String
            val executionContext = scope.get(ExecutionContext::class, null) as ExecutionContext
            KeyedRepository(remoteSource, publicKey, executionContext)
        }
        10 -> {
            val scope = p1 as Scope
            val remoteSource = scope.get(RemoteSource::class, null) as RemoteSource
            val executionContext = scope.get(ExecutionContext::class, null) as ExecutionContext
            RemoteRepository(remoteSource, executionContext)
        }
        // Looks up nothing and builds a new LocalCache on each call.
        11 -> LocalCache()
        // Kinds 12 and 13 return the character at index p2; for kind 12, an index outside the text
        // throws.
        12 -> (p1 as CharSequence)[p2 as Int]
        13 -> (p1 as TextSegment).text[p2 as Int]
        14 -> {
            // Only p2 is used; the list holds the scroll position index followed by its offset, so
            // index 3 with offset 40 gives [3, 40].
            val listState = p2 as ListScrollState
            listOf(
                listState.scrollPosition.index.intValue,
                listState.scrollPosition.scrollOffset.intValue,
            )
        }
        // Returns a new ItemSpan(1) regardless of arguments.
        15 -> ItemSpan(1)
        16 -> {
            val gridState = p2 as GridScrollState
            listOf(
                gridState.scrollPosition.index.intValue,
                gridState.scrollPosition.scrollOffset.intValue,
            )
        }
        17 -> {
            // Kinds 17, 23, 24, 25 and 27 each call one composable with the Composer from p1 and
            // fresh flags from updateChangedFlags, ignoring p2.
            SkeletonComposables.PaymentWidgetSkeleton(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        18 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // A value of 2 in the low two bits of changed makes shouldRun false; 0, 1 and 3 make
            // it true. Bit 0 is passed separately as forceFlag.
            val shouldRun = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                // Three nested layout nodes open below: an outer full-width column, a card column
                // inside it and a row inside the card. The three endNode calls close them
                // innermost first, so start and end calls must stay balanced.
                val baseModifier = EmptyModifier
                val outerModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f)
                val verticalArrangement = Arrangements.verticalDefault
                val horizontalAlignment = Alignment.Start
                val outerPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerMaterialized = composerImpl.materialize(outerModifier)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed only when inserting or when it differs from the
                // remembered value, as in each node here.
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(outerKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(outerMaterialized, setModifier)
                // An 8f vertical spacer sits above the card inside the outer column.
                SpacerComposables.spacer(0.0f, 8f, composerImpl, 48, 1)
                val cardWidthModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f)
                val horizontalPadding = 16f
                // The card is full width, padded with 16f and 0f, and filled with the card
                // background on a shape rounded by 16f. The 2f border uses the same shape, and
                // padding of 16f, 12f, 16f and 16f is applied after the border.
                val cardBackground = BackgroundKt.background(
                    PaddingKt.padding(cardWidthModifier, horizontalPadding, 0.0f, 2),
                    AppColors.cardBackground,
                    CornerShapes.rounded(horizontalPadding),
                )
                val borderWidth = 2f
                val cardModifier = PaddingKt.padding(
                    BorderModifier.border(cardBackground, borderWidth, AppColors.cardBorder, CornerShapes.rounded(horizontalPadding)),
                    horizontalPadding, 12f, horizontalPadding, horizontalPadding,
                )
                val cardPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val cardKeyHash = composerImpl.compoundKeyHash.hashCode()
                val cardLocals = composerImpl.currentCompositionLocalMap
                val cardMaterialized = composerImpl.materialize(cardModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(cardPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(cardLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(cardKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(cardMaterialized, setModifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalDefault, Alignment.Top, composerImpl, 0)
                val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = composerImpl.materialize(baseModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                // The row holds a 20f icon tinted with the accent colour, a 4f spacer, and the
                // title in the same colour using heading30.
                val iconModifier = SizeKt.size(baseModifier, 20f)
                val iconPainter = PainterResources.painter(2131231546, composerImpl, 6)
                val accentColor = AppColors.accent
                ImageComposables.icon(iconPainter, null, iconModifier, accentColor, composerImpl, 432, 0)
                SpacerComposables.spacer(4f, 0.0f, composerImpl, 6, 2)
                val title = StringResources.string(composerImpl, 2131886835)
                val typographyLocal = ThemeHost.typographyProvider
                val titleStyle = (composerImpl.consume(typographyLocal) as AppTypography).heading30
                AppText.text(title, null, accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                // Closes the row; the 2f spacer and the subtitle that follow belong to the card
                // column.
                composerImpl.endNode()
                SpacerComposables.spacer(0.0f, borderWidth, composerImpl, 48, 1)
                val subtitle = StringResources.string(composerImpl, 2131886832)
                val bodyStyle = (composerImpl.consume(typographyLocal) as AppTypography).body16
                AppText.text(subtitle, null, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 65530)
                // Closes the card column; the 24f spacer and the wallet section that follow are
                // children of the outer column.
                composerImpl.endNode()
                SpacerComposables.spacer(0.0f, 24f, composerImpl, 48, 1)
                WalletComposables.walletSection(
                    PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0f), horizontalPadding, 0.0f, 2),
                    composerImpl, 6, 0,
                )
                // Closes the outer column opened first.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            // An empty result from saveAll becomes null, so callers get null instead of an empty
            // saved state.
            val saved = (p2 as SaveableRegistry).saveAll()
            if (saved.isEmpty()) null else saved
        }
        20 -> {
            val pagerState = p2 as PagerStateHolder
            listOf(
                pagerState.currentPage(),
                RangeUtils.clamp((pagerState.scrollPosition.offsetFraction as FloatValueState).floatValue, -0.5f, 0.5f),
                pagerState.pageCount(),
            )
        }
        21 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldRun = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            // Uses the same run rule as kind 18; when it runs, it emits only the wallet section,
            // padded with 16f, 24f, 16f and 0f.
            if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                val horizontalPadding = 16f
                WalletComposables.walletSection(
                    PaddingKt.padding(EmptyModifier, horizontalPadding, 24f, horizontalPadding, 0.0f, 8),
                    composerImpl, 0, 0,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val scrollState = p2 as TextScrollState
            // Pairs the float scroll offset with whether the axis is Vertical, for example [120.0,
            // true].
            listOf(
                scrollState.offset.floatValue,
                scrollState.orientation.value == ScrollAxis.Vertical,
            )
        }
        23 -> {
            RateComposables.RateComposable(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        24 -> {
            PlanComposables.PlanSelectionProvider(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        25 -> {
            // Passes 7 to updateChangedFlags, whereas the other composable-only kinds pass 1.
            TextFields.RateEditText(p1 as Composer, updateChangedFlags(7))
            Unit
        }
        // Both arguments are cast to Boolean, so null or a non-Boolean fails the cast; otherwise
        // the result is true when they match.
        26 -> (p1 as Boolean) == (p2 as Boolean)
        27 -> {
            ButtonComposables.ButtonsFragment(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        28 -> {
            val level = LogSettings.level
            Unit
        }
        else -> Unit
    }
}
