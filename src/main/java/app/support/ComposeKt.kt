/*
 * Provides selection-handle popups, a clickable padded spacer, type-argument projection and
 * drawing into a cached bitmap. The handle composable picks the left or right side from its role,
 * the text direction and whether the handles crossed. It then hands its content to sectionContent,
 * which shows it in a popup. renderShadowBitmap reuses one bitmap, canvas and drawer kept in
 * ShadowBitmapCache across calls, and it swaps the drawer's parameters in and out around its
 * draws. toFlexibleType rebuilds a FlexibleType by passing each argument and its parameter through
 * projectTypeArgument.
 */
package app.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.graphics.BorderStyle
import app.graphics.ImageHolder
import app.graphics.Palette
import app.graphics.cache.CacheScope
import app.graphics.draw.CanvasDrawer
import app.graphics.draw.DrawOps
import app.holders.TabHolder
import ui.HostContext
import app.popup.PopupLayer
import app.popup.PopupOptions
import app.popup.SecurePolicy
import compose.foundation.ComposeHelpers
import app.selection.HandleContent
import app.selection.HandlePositionProvider
import app.selection.HandleSemanticsBlock
import app.selection.OffsetProvider
import app.selection.ToggleTarget
import app.semantics.SemanticsSupport
import app.storage.LockStorage
import app.text.HandleDirection
import app.types.DeferredType
import app.types.FlexibleType
import app.types.FlexibleTypeRef
import app.types.SimpleProjection
import app.types.TypeAttributes
import app.types.TypeRef
import app.types.Variance
import app.types.capture.CaptureConstructor
import app.types.capture.CapturedTypeRef
import app.types.capture.TypeWrapper
import app.types.descriptors.TypeParameterRef
import app.ui.AnchorAlignment
import app.ui.UiSupport
import app.ui.platform.Inspectors
import app.ui.platform.PlatformLocals
import kotlin.math.ceil

@Composable
fun sectionContent(offsetProvider: OffsetProvider, alignment: AnchorAlignment, content: @Composable () -> Unit) {
    // The provider is remembered with alignment and offsetProvider as keys, so it is rebuilt only
    // when either key changes.
    val positionProvider = remember(alignment, offsetProvider) { HandlePositionProvider(alignment, offsetProvider) }
    PopupLayer(positionProvider, null, PopupOptions(false, SecurePolicy.Inherit, false), content)
}

@Composable
fun directionalSlider(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: HandleDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: Long = 9205357640488583168L,
    lineHeight: Float,
    modifier: Modifier,
) {
    // The start handle sits on the left for Ltr uncrossed or Rtl crossed, and the end handle takes
    // the opposite. For example, an end handle with Ltr and crossed handles gives true, which
    // means left.
    val isLeft = if (isStartHandle) {
        direction == HandleDirection.Ltr && !handlesCrossed || direction == HandleDirection.Rtl && handlesCrossed
    } else {
        !(direction == HandleDirection.Ltr && !handlesCrossed || direction == HandleDirection.Rtl && handlesCrossed)
    }
    val alignment = if (isLeft) UiSupport.LEFT_HANDLE_ANCHOR else UiSupport.RIGHT_HANDLE_ANCHOR
    // Keyed on the role, the provider and the side, so the semantics block is recreated only when
    // one of them changes.
    val semanticsBlock = remember(isStartHandle, offsetProvider, isLeft) {
        HandleSemanticsBlock(0, offsetProvider, isStartHandle, isLeft)
    }
    val handleModifier = SemanticsSupport.semantics(modifier, false, semanticsBlock)
    // Read in the composable body and captured by the popup content lambda.
    val viewSettings = PlatformLocals.viewSettings.current
    sectionContent(offsetProvider, alignment) {
        HandleContent(viewSettings, minTouchTargetSize, isLeft, handleModifier, offsetProvider)
    }
}

@Composable
fun toggleBox(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    val padded = androidx.compose.foundation.layout.d_2.l(modifier, ComposeHelpers.SMALL_GAP, ComposeHelpers.TINY_GAP)
    // The spacer draws nothing itself, and its modifier chain carries onClick and enabled through
    // ToggleTarget.
    Spacer(UiSupport.composed(padded, Inspectors.NONE, ToggleTarget(onClick, enabled)))
}

/**
 * Returns the type unchanged when there is no parameter or the type is invariant. When the
 * parameter's variance matches the projection kind, it wraps the inner type, deferring it for a
 * star projection. Otherwise it wraps a captured type built over a CaptureConstructor.
 */
fun projectTypeArgument(type: TypeRef, projection: TypeParameterRef?): TypeRef {
    if (projection != null && type.projectionKind != Variance.INVARIANT) {
        if (projection.variance == type.projectionKind) {
            if (type.isStarProjection) {
                return SimpleProjection(DeferredType(LockStorage.NO_LOCKS) { type.type })
            }
            return SimpleProjection(type.type)
        }
        val constructor = CaptureConstructor(type)
        return SimpleProjection(CapturedTypeRef(type, constructor, false, TypeAttributes.EMPTY))
    }
    return type
}

fun renderShadowBitmap(scope: CacheScope, radius: Float): ImageHolder {
    // The side length is twice the rounded-up radius, so a radius of 4.2 gives 10.
    val size = ceil(radius).toInt() * 2
    var image = ShadowBitmapCache.image
    var canvas = ShadowBitmapCache.canvas
    var drawer = ShadowBitmapCache.drawer
    // The bitmap and canvas are recreated only when one is missing or the bitmap is smaller than
    // size in either dimension. As a result, the cached bitmap can stay larger than the current
    // request.
    if (image == null || canvas == null || size > image.bitmap.width || size > image.bitmap.height) {
        image = BorderStyle.create(size, size, 1, 24)
        ShadowBitmapCache.image = image
        canvas = BorderStyle.canvas(image)
        ShadowBitmapCache.canvas = canvas
    }
    // The drawer is created once and kept apart from the bitmap, so it survives bitmap regrowth.
    if (drawer == null) {
        drawer = CanvasDrawer()
        ShadowBitmapCache.drawer = drawer
    }
    val params = drawer.params
    val layoutDirection = scope.owner.layoutDirection
    val bitmap = image.bitmap
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    // Packs the width and height float bits into one Long, with width in the high 32 bits.
    val imageSize = (bitmapWidth.toRawBits().toLong() shl 32) or (bitmapHeight.toRawBits().toLong() and 0xffffffffL)
    // Point the shared drawer at the cached bitmap and put its previous state back afterwards
    val previousDensity = params.density
    val previousLayoutDirection = params.layoutDirection
    val previousCanvas = params.canvas
    val previousSize = params.size
    params.density = scope
    params.layoutDirection = layoutDirection
    params.canvas = canvas
    params.size = imageSize
    // Saving and restoring around the draws keeps canvas state changes from carrying into later
    // uses of the cached canvas.
    canvas.save()
    // Fills the drawer's whole current size first, then draws a rect and a circle sized by radius.
    DrawOps.fillRect(drawer, Palette.BASE_FILL, 0L, drawer.currentSize(), 0.0f, 58)
    DrawOps.fillRect(
        drawer,
        BorderStyle.color(4278190080L),
        0L,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
        0.0f,
        120
    )
    DrawOps.fillCircle(
        drawer,
        BorderStyle.color(4278190080L),
        radius,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
        null,
        120
    )
    canvas.restore()
    // The drawer is shared through the cache, so skipping this restore would leave it pointing at
    // this canvas and size.
    params.density = previousDensity
    params.layoutDirection = previousLayoutDirection
    params.canvas = previousCanvas
    params.size = previousSize
    // Returns the cached image itself, so a later call draws over the same bitmap again.
    return image
}

fun FlexibleTypeRef.toFlexibleType(): FlexibleTypeRef {
    if (this is FlexibleType) {
        val parameters = this.parameters
        // zip stops at the shorter list, so any arguments or parameters beyond that length are
        // dropped.
        val projections = this.arguments.zip(parameters)
            .map { (argument, parameter) -> projectTypeArgument(argument, parameter) }
            .toTypedArray()
        return FlexibleType(parameters, projections, true)
    }
    // Any value that is not a FlexibleType is wrapped in a TypeWrapper with 0 rather than
    // projected.
    return TypeWrapper(this, 0)
}
