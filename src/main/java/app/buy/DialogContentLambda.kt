/*
 * Draws one of several dialog and screen pieces through the Jetpack Compose Composer API, or
 * passes arguments on to a stored callback, depending on the integer chosen at construction. Each
 * instance is called as a two-argument function. For the drawing kinds, the arguments are the
 * Composer and the changed-flags bitmask, and the branch emits layout nodes, toolbars, dividers,
 * buttons and icons directly. Where a branch builds a click action, it wraps the shared callback
 * with a fixed integer code and caches that object in the composition, so the same instance
 * survives recomposition until the callback itself changes. Kinds 4 and 5 draw nothing and only
 * forward one argument.
 */
package app.buy

import app.auth4.NavigationDispatcher
import app.draw.ResourceId
import app.order.EventDispatchAction
import app.sections.CallbackSections
import app.support.ClickModifiers
import app.support.ColorResources
import app.support.IconComponents
import app.zenrirex.ZenriRexComposables
import app.support.ShapeModifiers
import app.support.StringResources
import app.ui.theme.ThemeHost
import app.melrizo.EventDispatchAction as MelrizoEventDispatchAction
import app.ui.button.ButtonKt
import app.ui.theme.AppColors
import app.ui.theme.ThemeLocals
import ui.toolbar.ToolbarKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.HorizontalDivider

/**
 * Composable content lambda; [kind] selects which piece of content is rendered.
 */
class DialogContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Read on every invoke and never changed after construction. Values 0 to 13 each pick their
     * own branch; any other value, negative ones included, falls through to the else branch.
     */
    val kind: Int
    /**
     * Shared by all branches. Kinds 4 and 5 call it directly, and kinds 9 to 13 hand it to another
     * composable. The other kinds wrap it in an action object with a branch-specific code, and
     * that object's identity is cached in the composition.
     */
    val callback: Function1<Any?, Any?>

    /**
     * unusedTag is accepted and dropped, so this builds exactly what the other constructor builds
     * from the same kind and callback.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(unusedTag: Int, kind: Int, callback: Function1<Any?, Any?>) {
        this.kind = kind
        this.callback = callback
    }

    /**
     * Sets the same two fields as the other constructor, with the callback given first.
     */
    constructor(callback: Function1<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.callback = callback
    }

    /**
     * The unchecked casts are needed because rememberedValue() returns Any?, while the cached
     * actions are passed on as Function0<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch returns Unit. Branches 4 and 5 only forward to callback; all others expect
        // p1 to be an Composer and p2 an Int, and a different type fails with ClassCastException at
        // the cast.
        when (kind) {
            // Kind 0 draws a full-width box holding a centred title toolbar and a circular close
            // icon at the end. The toolbar's back action wraps the callback with code 1, and the
            // icon's click wraps it with code 2.
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Worked bits: changed = 2 gives notSkipped false and forced 0, so shouldExecute
                // may skip. changed = 3 gives notSkipped true and forced 1. changed = 0 gives
                // notSkipped true and forced 0. The same check opens every branch that tests for
                // skipping.
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                // When shouldExecute returns false, the whole body is replaced by
                // skipToGroupEnd(), and the output from the previous composition stays as it is.
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.layout.d_2.r(modifier.fillMaxWidth(1.0f))
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // A branch that calls startReusableNode() always ends its children with endNode(). Branches 1,
                    // 3, 6 and 8 call neither, so adding startReusableNode() anywhere needs a matching endNode().
                    composerImpl.startReusableNode()
                    // inserting is true the first time this position is composed, so a new node is
                    // created. Otherwise the existing node is reused, and each Updater.set below
                    // only writes a value that is new or different.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // B runs only when S is true or the value read back through rememberedValue() differs from
                    // keyHash; otherwise the stored hash is left as is.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    // fullWidth is built fresh from the bare Modifier, not from boxModifier, so
                    // the title modifier starts from fillMaxWidth alone before boxScope.a is
                    // applied with Center.
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val center = Alignment.Center
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val titleModifier = boxScope.a(fullWidth, center)
                    val title = StringResources.string(composerImpl, 2131886530)
                    // changed() is called before rememberedValue(). It compares the callback with
                    // the value seen in the previous composition, so the cached action below is
                    // rebuilt when a different callback instance arrives.
                    val backChanged = composerImpl.changed(callback)
                    var onBack = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // A new action is built only when f reports the callback changed or the stored
                    // value is the Composer.Empty marker. Otherwise the object from rememberedValue() is reused, so
                    // TopBar receives the same instance across calls.
                    if (backChanged || onBack === empty) {
                        // The toolbar gets code 1 and the close icon below gets code 2, both on
                        // the same callback.
                        onBack = BuyDialogAction(callback, 1)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    ToolbarKt.TopBar(titleModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<Unit>, null, null, composerImpl,
                            12582912, 0, 3452)
                    // The 16 dp end padding is applied before a_2.b receives the colour and
                    // CircleShape, and the 4 dp padding after it, so the two paddings sit on
                    // either side of that call.
                    val closeBackground = androidx.compose.foundation.a_2.b(modifier.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(16f), bottom = Dp(0.0f)), AppColors.closeButtonBackground, CircleShape).padding(Dp(4f))
                    // This second changed/rememberedValue pair reads the next remembered slot.
                    // Slots are read in call order, so the back pair must stay before the close
                    // pair, or each slot would hold the other action on the next recomposition.
                    val closeChanged = composerImpl.changed(callback)
                    var onClose = composerImpl.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = BuyDialogAction(callback, 2)
                        composerImpl.updateRememberedValue(onClose)
                    }
                    // The close_button tag is added after clickable, so a test that looks up that
                    // tag finds the clickable element.
                    val closeModifier = boxScope.a(ClickModifiers.clickable(closeBackground, onClose as Function0<Unit>, composerImpl).testTag("close_button"), Alignment.CenterEnd)
                    IconComponents.Icon(ResourceId(2131231063), closeModifier, null, null, 0.0f, null, composerImpl, 6, 60)
                    // Closes the box opened by startReusableNode(); the toolbar and the close icon above are its
                    // children.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1 draws only a toolbar, with no modifier, and wraps the callback in a back
            // action with code 9. It opens no layout node, so the toolbar is emitted into the
            // caller's layout.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                // composerImpl is the same object as composer; the second cast adds nothing.
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val title = StringResources.string(composerImpl, 2131886514)
                    val backChanged = composerImpl.changed(callback)
                    var onBack = composerImpl.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = BuyDialogAction(callback, 9)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    // buy_crypto_title is passed to TopBar as a plain string argument, not looked
                    // up as a resource.
                    ToolbarKt.TopBar(null, title, 0L, null, "buy_crypto_title", null, null, false, null, onBack as Function0<Unit>, null,
                            null, composerImpl, 12607488, 0, 3437)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 draws a column, top-arranged and start-aligned, holding a 1 dp divider, a 12
            // dp spacer and a text button. The button's click wraps the callback with code 12.
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = Modifier
                    // Unlike kinds 0 and 7, the column's own modifier is the bare Modifier, so it
                    // has no size or padding of its own.
                    val materialized = composerImpl.materialize(modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    (@Composable { HorizontalDivider(thickness = Dp(1f), color = Color((ColorResources.color(composerImpl, 2131100763)).toULong())) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    (@Composable { Spacer(modifier.height(Dp(12f))) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    // Worked: the button sits 16 dp in from each side and 24 dp above the column's
                    // bottom. Between it and the divider there is only the 12 dp spacer, since no
                    // top padding is added.
                    val buttonModifier = modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(24f)).testTag("order_cancelled_back_to_dashboard")
                    val text = StringResources.string(composerImpl, 2131886221)
                    val clickChanged = composerImpl.changed(callback)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = BuyDialogAction(callback, 12)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ButtonKt.TextButton(buttonModifier, text, null, null, false, 0.0f, 0.0f, null, 0L, null, onClick as Function0<Unit>, composerImpl, 6, 0, 1020)
                    // Closes the column node opened by startReusableNode(); the divider, spacer
                    // and button above are its children.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3 emits its pieces straight into the caller's layout: a 16 dp spacer, a
            // divider, another 16 dp spacer, then a button. The button's top padding adds 16 dp
            // more, so 32 dp separate the divider from the button, with 24 dp of bottom padding
            // after it. Its click uses code 16.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    // One spacing value drives both spacers, the horizontal padding and the
                    // button's top padding, so changing it moves all four together.
                    val spacing = 16f
                    val modifier = Modifier
                    (@Composable { Spacer(modifier.height(Dp(spacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    (@Composable { HorizontalDivider(thickness = Dp(1f), color = Color((ColorResources.color(composerImpl, 2131100763)).toULong())) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    (@Composable { Spacer(modifier.height(Dp(spacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    val buttonModifier = modifier.padding(horizontal = Dp(spacing), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(24f)).testTag("get_verified_verify_button")
                    val text = StringResources.string(composerImpl, 2131888299)
                    val clickChanged = composerImpl.changed(callback)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = BuyDialogAction(callback, 16)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ButtonKt.TextButton(buttonModifier, text, null, null, false, 0.0f, 0.0f, null, 0L, null, onClick as Function0<Unit>, composerImpl, 6, 0, 1020)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 4 needs p2 to be Unit, or the cast throws. The callback receives p1 unchanged,
            // whatever its type, and nothing is drawn.
            4 -> {
                p2 as Unit
                callback.invoke(p1)
                return Unit
            }
            5 -> {
                // Kind 5 needs p1 to be an Int, but its value is dropped. Only p2, which must be a
                // String, reaches the callback. A null or wrongly typed argument in either place
                // throws at the cast.
                p1 as Int
                val number = p2 as String
                callback.invoke(number)
                return Unit
            }
            // Kind 6 has the same spacer, divider and button layout as kind 3, but no test tag, a
            // different label, and an action from app.order.EventDispatchAction with code 24
            // instead of BuyDialogAction.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val spacing = 16f
                    val modifier = Modifier
                    (@Composable { Spacer(modifier.height(Dp(spacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    (@Composable { HorizontalDivider(thickness = Dp(1f), color = Color((ColorResources.color(composerImpl, 2131100763)).toULong())) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    (@Composable { Spacer(modifier.height(Dp(spacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    val buttonModifier = modifier.padding(horizontal = Dp(spacing), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(24f))
                    val text = StringResources.string(composerImpl, 2131886800)
                    val clickChanged = composerImpl.changed(callback)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = EventDispatchAction(callback, 24)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ButtonKt.TextButton(buttonModifier, text, null, null, false, 0.0f, 0.0f, null, 0L, null, onClick as Function0<Unit>, composerImpl, 6, 0, 1020)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 7 draws a 40 dp box clipped to CircleShape and made clickable, with a 24 dp
            // tinted icon inside. The click wraps the callback in NavigationDispatcher with code
            // 13.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val modifier = Modifier
                    val clipped = ShapeModifiers.clip(modifier.size(Dp(40f)), CircleShape)
                    // Here the click action is remembered before the box node is opened, because
                    // the box's own modifier is built from it.
                    val clickChanged = composerImpl.changed(callback)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = NavigationDispatcher(callback, 13)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickableModifier = ClickModifiers.clickable(clipped, onClick as Function0<Unit>, composerImpl)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(clickableModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    // The icon is 24 dp inside a 40 dp box, which leaves 16 dp of the box's width
                    // around it.
                    val iconModifier = androidx.compose.foundation.layout.b_2.a.a(modifier,
                            Alignment.Center).size(Dp(24f))
                    // The tint is read from the LocalAppTheme composition local each time this
                    // runs. The cast throws if the provided value is not a ThemeHost.
                    val tint = (composerImpl.consume(ThemeLocals.LocalAppTheme) as ThemeHost).palette.iconColor()
                    IconComponents.TintedIcon(ResourceId(2131231035), iconModifier, null, null, 0.0f, Color((tint).toULong()), composerImpl, 6, 28)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 8 draws only a toolbar, like kind 1 but without the tag string, and its back
            // action is a NavigationDispatcher with code 25.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val title = StringResources.string(composerImpl, 2131888359)
                    val backChanged = composerImpl.changed(callback)
                    var onBack = composerImpl.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = NavigationDispatcher(callback, 25)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    ToolbarKt.TopBar(null, title, 0L, null, null, null, null, false, null, onBack as Function0<Unit>, null, null, composerImpl,
                            12582912, 0, 3453)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 9 makes no shouldExecute check of its own; showDisclaimer receives the callback
            // and the composer directly on every invocation.
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                // p2 is cast but ignored; the disclaimer always gets the flags from updateChangedFlags(1),
                // whatever the caller passed.
                val flags = updateChangedFlags(1)
                ZenriRexComposables.showDisclaimer(callback, composer, flags)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    // Kinds 10 and 11 both render CallbackSections.Content. Kind 10 passes 0 and
                    // runs only when N allows it; kind 11 always runs and passes updateChangedFlags(1).
                    CallbackSections.Content(callback, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = updateChangedFlags(1)
                CallbackSections.Content(callback, composer, flags)
                return Unit
            }
            // Kinds 12 and 13 repeat the pattern of kinds 10 and 11 for CallbackSections.Footer.
            // Kind 12 checks shouldExecute and passes 0; kind 13 always calls through with
            // updateChangedFlags(1).
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    CallbackSections.Footer(callback, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                // p2 is checked to be an Int and then ignored, as in kinds 9 and 11.
                p2 as Int
                val flags = updateChangedFlags(1)
                CallbackSections.Footer(callback, composer, flags)
                return Unit
            }
            else -> {
                // Same layout as kind 0, except for the title string and the actions, which come
                // from MelrizoEventDispatchAction with codes 1 and 2 instead of BuyDialogAction.
                val composer = p1 as Composer
                // Because this is the default branch, any kind outside 0 to 13, negative values
                // included, draws this header instead of failing.
                val changed = p2 as Int
                val notSkipped = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(notSkipped, forced)) {
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.layout.d_2.r(modifier.fillMaxWidth(1.0f))
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val center = Alignment.Center
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val titleModifier = boxScope.a(fullWidth, center)
                    val title = StringResources.string(composerImpl, 2131887467)
                    val backChanged = composerImpl.changed(callback)
                    var onBack = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (backChanged || onBack === empty) {
                        // Codes 1 and 2 here go to MelrizoEventDispatchAction, a different class
                        // from BuyDialogAction, so they are not tied to what codes 1 and 2 mean in
                        // kind 0.
                        onBack = MelrizoEventDispatchAction(callback, 1)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    ToolbarKt.TopBar(titleModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<Unit>, null, null, composerImpl,
                            12582912, 0, 3452)
                    val closeBackground = androidx.compose.foundation.a_2.b(modifier.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(16f), bottom = Dp(0.0f)), AppColors.closeButtonBackground, CircleShape).padding(Dp(4f))
                    val closeChanged = composerImpl.changed(callback)
                    var onClose = composerImpl.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = MelrizoEventDispatchAction(callback, 2)
                        composerImpl.updateRememberedValue(onClose)
                    }
                    val closeModifier = boxScope.a(ClickModifiers.clickable(closeBackground, onClose as Function0<Unit>, composerImpl).testTag("close_button"), Alignment.CenterEnd)
                    IconComponents.Icon(ResourceId(2131231063), closeModifier, null, null, 0.0f, null, composerImpl, 6, 60)
                    // Closes the box node opened above; the toolbar and the close icon are its
                    // children, just as in kind 0.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
