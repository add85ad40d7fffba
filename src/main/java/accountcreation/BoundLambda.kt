/*
 * Runs one of many callback bodies picked by an integer id, each working on one captured object
 * and one argument. Most branches do one of three things: forward an event to a fragment,
 * component or view model; return a copy of a screen state with one field replaced; or write
 * extras into an Intent. Other branches register serializer element descriptors, toggle a bottom
 * sheet, or move a scroll position while carrying a fractional remainder. One branch builds a
 * border drawing for a shape, reusing a bitmap, canvas and path cached on the captured state. The
 * drawing, scroll and boolean-ref branches change their captured object, so repeated calls depend
 * on earlier ones.
 */
package accountcreation

import Jd.u0_2

import app.phone.verify.PhoneVerificationState
import app.phone.verify.SetPhoneDataEvent
import app.phone.verify.SetPhoneMaskEvent
import app.phone.verify.PhoneVerificationFragment
import app.phone.verify.ScreenEvent2

import android.content.Intent
import android.graphics.Path
import android.graphics.RectF

import app.auth4.KeyboardClickedEvent
import app.auth4.AuthLocalFragment
import app.auth4.AuthLocalComponent
import accountcreation.BoundLambda as AuthBoundLambda

import ui.widgets.BalanceSourceHolder
import ui.widgets.BalanceSourceWrapper
import ui.widgets.DashboardBalanceDefaults
import ui.widgets.DashboardBalanceHidden
import ui.widgets.DashboardBalanceLoaded

import app.buycrypto.BuyCryptoLaunchArgs

import app.common.StateLambda

import app.invite.InviteFriendsEvent
import app.ui.screens3.InviteFriendsFragment

import app.kyc2.EddBanner
import app.kyc2.VerificationEvent
import app.kyc2.VerificationNavigator
import app.kyc2.TaxInfoBannerState
import app.kyc2.DashboardFragment
import app.kyc2.DashboardState
import app.kyc2.StartTrading
import app.kyc2.VideoPreviewArgs

import app.challenges.ChallengeEvent
import app.challenges.ChallengesFragment
import app.challenges.ProfileState
import app.challenges.PageChangedEvent

import app.convert.MainTab
import app.convert.OnScrollOverBalanceEvent

import syrebex.SyreBexBottomSheet

import app.elbetra.ElbeTraEffect
import app.elbetra.ElbeTraFragment
import app.elbetra.ElbeTraViewModel

import app.transaction.detail.FormEvent
import app.transaction.detail.TransactionDetailFragment

import com.jalronex.application.ui.main.MainActivity
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.wallet.CreateIbanData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.exchange.ExchangeType

import counterparty.CounterpartyWalletsSheet
import counterparty.IamCounterpartyEvent
import counterparty.SaveCheckedChangedEvent
import counterparty.TransactionCounterpartyFragment
import counterparty.TransactionCounterpartyWallet
import counterparty.TransactionCounterpartyState
import counterparty.WalletSelectedEvent

import e0.E0_2
import e0.G_2
import e0.w_2

import app.support.O7_2

import f1.C_2
import f1.D_2
import f1.E_2
import f1.I_2

import app.support2.q_2

import app.dispatch8.x0_2

import kotlin.Unit
import kotlin.jvm.internal.Ref

import app.auth4.AuthUiEvent
import passcode.PasscodeNumber

import x1.J0_2
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Lambda body chosen by [switchId], working on the single [capturedValue] it was created with. */
class BoundLambda(
    val switchId: Int,
    val capturedValue: Any?,
) : Function1<Any?, Any> {
    /**
     * Each branch casts capturedValue and value to the types it expects, so pairing an id with
     * other types throws ClassCastException. Side-effect branches return Unit, state branches
     * return the copied state, and the scroll branch returns a Float.
     */
    override fun invoke(value: Any?): Any = when (switchId) {
        0 -> {
            val viewModel = capturedValue as PhoneFlowViewModel
            val data = value as CreateIbanData
            // Any state except FAILED, including one still in progress, sends the account-created
            // effect with the returned wallet uuid. A failure sends nothing.
            if (data.state != IbanState.FAILED) {
                viewModel.sendEffect(AccountCreatedEffect(FiatWalletId.Actual(data.fiatWalletUuid)))
            }
            Unit
        }
        1 -> {
            val it = capturedValue as PhoneVerificationFragment
            val event = value as ScreenEvent2
            it.sendEvent(event)
            Unit
        }
        2 -> {
            val mask = capturedValue as ScreenEvent2
            val state = value as PhoneVerificationState
            // The captured event is cast again to SetPhoneMaskEvent, so any other ScreenEvent2
            // throws here.
            state.copy(phoneMask = (mask as SetPhoneMaskEvent).mask)
        }
        3 -> {
            val it = capturedValue as SetPhoneDataEvent
            val mask = value as PhoneVerificationState
            // New phone data also clears the typed phone number, so a number entered under the
            // previous data is not kept.
            mask.copy(phoneData = it.data, phoneNumber = "")
        }
        4 -> {
            val viewModel = capturedValue as AuthLocalComponent
            val clickedEvent = value as AuthUiEvent
            viewModel.onEvent(KeyboardClickedEvent(clickedEvent))
            Unit
        }
        5 -> {
            val it = capturedValue as AuthLocalFragment
            val num = value as Int
            // The pressed digit is wrapped twice, first as PasscodeNumber and then as
            // KeyboardClickedEvent.
            it.sendEvent(KeyboardClickedEvent(PasscodeNumber(num)))
            Unit
        }
        6 -> {
            val viewModel = capturedValue as VerificationNavigator
            val scrollPercent = value as Boolean
            val listener = viewModel.owner.listener
            val state = viewModel.navigator.value as DashboardState
            val balanceItem = state.balance
            // Only the holder and wrapper variants carry an amount. The other three variants give
            // null, which orEmpty turns into an empty value.
            val balance = when (balanceItem) {
                is BalanceSourceHolder -> balanceItem.amount
                is BalanceSourceWrapper -> balanceItem.amount
                is DashboardBalanceDefaults, is DashboardBalanceHidden, is DashboardBalanceLoaded -> null
            }.orEmpty()
            // The listener must be a MainActivity; anything else throws ClassCastException.
            val mainActivity = listener as MainActivity
            // Scroll events are dropped unless the home tab is selected.
            if (mainActivity.selectedTab.value == MainTab.HOME) {
                mainActivity.handleEvent(OnScrollOverBalanceEvent(scrollPercent, balance))
            }
            Unit
        }
        7 -> {
            val it = capturedValue as StartTrading
            val intent = value as Intent
            intent.putExtra("CURRENCY_FROM", it.currencyFrom)
            intent.putExtra("CURRENCY_TO", it.currencyTo)
            intent.putExtra("IS_SWAP_IN_NAV_BAR", true)
            Unit
        }
        8 -> {
            val it = capturedValue as DashboardFragment
            val verificationEvent = value as VerificationEvent
            it.sendEvent(verificationEvent)
            Unit
        }
        9 -> {
            val data = capturedValue as VideoPreviewArgs
            val intent = value as Intent
            // The urls are copied into a new ArrayList before being stored as an extra.
            intent.putExtra("video_url_list", ArrayList(data.urls))
            intent.putExtra("preview_url", data.previewUrl)
            Unit
        }
        10 -> {
            // Branches 10 to 12 each replace one dashboard field with the captured value and leave
            // the rest of the state as it was.
            val res = capturedValue as EddBanner
            val state = value as DashboardState
            state.copy(eddBanner = res)
        }
        11 -> {
            val state = capturedValue as TaxInfoBannerState
            val dashboard = value as DashboardState
            dashboard.copy(taxInfoBanner = state)
        }
        12 -> {
            val status = capturedValue as SumsubVerificationStatus
            val state = value as DashboardState
            state.copy(sumsubVerificationStatus = status)
        }
        13 -> {
            val it = capturedValue as ChallengesFragment
            val event = value as ChallengeEvent
            it.sendEvent(event)
            Unit
        }
        14 -> {
            val changed = capturedValue as PageChangedEvent
            val challengePage = value as ProfileState
            // Only the page index from the captured event is stored.
            challengePage.copy(challengesPageIndex = changed.pageIndex)
        }
        15 -> {
            val it = capturedValue as ElbeTraFragment
            val tradeEvent = value as ElbeTraEffect
            it.sendEvent(tradeEvent)
            Unit
        }
        16 -> {
            val it = capturedValue as ElbeTraViewModel
            val items = value as List<*>
            // The list is not applied here. It is passed with id 10 into a StateLambda, which
            // setState receives.
            it.setState(StateLambda(10, items))
            Unit
        }
        17 -> {
            val it = capturedValue as InviteFriendsFragment
            val event = value as InviteFriendsEvent
            it.sendEvent(event)
            Unit
        }
        18 -> {
            val it = capturedValue as TransactionDetailFragment
            val event = value as FormEvent
            it.sendEvent(event)
            Unit
        }
        19 -> {
            val serializer = capturedValue as Yq.a_2
            val builder = value as ar.a_2
            @Suppress("UNCHECKED_CAST")
            val elementNames = serializer.c as List<Annotation>
            builder.b = elementNames
            Unit
        }
        20 -> {
            val tripleParts = capturedValue as cr.s0_2
            val builder = value as ar.a_2
            // Registers the three descriptors in this order, under first, second and third,
            // matching the a, b and c parts.
            ar.a_2.b(builder, "first", tripleParts.a.descriptor)
            ar.a_2.b(builder, "second", tripleParts.b.descriptor)
            ar.a_2.b(builder, "third", tripleParts.c.descriptor)
            Unit
        }
        21 -> {
            val it = capturedValue as SyreBexBottomSheet
            val draggable = value as Boolean
            val bottomSheet = it.bottomSheetBehavior
            if (bottomSheet != null) {
                // The flag is inverted: true makes the sheet non-draggable and false makes it
                // draggable. With no behavior attached, nothing changes.
                bottomSheet.setDraggable(!draggable)
            }
            Unit
        }
        22 -> {
            val it = capturedValue as CounterpartyWalletsSheet
            val wallet = value as TransactionCounterpartyWallet
            // If the parent is not a TransactionCounterpartyFragment, no event is sent, yet the
            // sheet is still dismissed.
            val fragment = it.getParentFragment() as? TransactionCounterpartyFragment
            if (fragment != null) {
                fragment.sendEvent(WalletSelectedEvent(wallet, fragment.getName(wallet.nameProvider)))
            }
            it.dismiss()
            Unit
        }
        23 -> {
            val it = capturedValue as SaveCheckedChangedEvent
            val state = value as TransactionCounterpartyState
            state.copy(isSaveInfoChecked = it.isChecked)
        }
        24 -> {
            val it = capturedValue as IamCounterpartyEvent
            val state = value as TransactionCounterpartyState
            // The two flags move in opposite directions: checking disables continue and shows the
            // toolbar, and unchecking does the reverse.
            state.copy(isContinueEnabled = !it.isChecked, isToolbarVisible = it.isChecked)
        }
        25 -> {
            // Builds the cached drawing of the border for the node's outline.
            val state = capturedValue as e0.z_2
            val drawScope = value as c1.c_2
            val drawResult: V6.g_2
            // The product drawScope.b() * state.r must be non-negative and e1.e_2.d of
            // drawScope.a.d() must be positive. Otherwise the branch falls back to
            // drawScope.a(dr.m(2)).
            if (drawScope.b() * state.r >= 0.0f && e1.e_2.d(drawScope.a.d()) > 0.0f) {
                // When V1.f_2.a(state.r, 0) holds, the width is 1. Otherwise the product is
                // rounded up, e.g. 2.5 * 1.5 = 3.75 gives 4.
                val strokeWidth = if (V1.f_2.a(state.r, 0.0f)) {
                    1.0f
                } else {
                    Math.ceil((drawScope.b() * state.r).toDouble()).toFloat()
                }
                // The width is capped at half of e1.e_2.d rounded up. With 6 the cap is 3, so a
                // width of 4 becomes 3.
                val borderSize = Math.min(strokeWidth, Math.ceil((e1.e_2.d(drawScope.a.d()) / 2f).toDouble()).toFloat())
                val halfBorder = borderSize / 2f
                // The float bits of halfBorder go into both 32-bit halves of one Long, so a border
                // of 3 gives the pair (1.5, 1.5).
                val topLeftOffset = (halfBorder.toRawBits().toLong() shl 32) or
                    (halfBorder.toRawBits().toLong() and 0xffffffffL)
                // The high 32 bits of drawScope.a.d() are read as width and the low 32 bits as
                // height, and both shrink by borderSize. So 100 x 40 with border 3 packs 97 x 37
                // into insetSize.
                val insetWidth = Float.fromBits((drawScope.a.d() shr 32).toInt()) - borderSize
                val insetHeight = Float.fromBits((drawScope.a.d() and 0xffffffffL).toInt()) - borderSize
                val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or
                    (insetWidth.toRawBits().toLong() shl 32)
                val doubleBorder = borderSize * 2f
                // With the numbers above, 6 is not greater than 6, so the border is stroked. Only
                // when twice the border exceeds e1.e_2.d is the whole area filled instead.
                val fillArea = doubleBorder > e1.e_2.d(drawScope.a.d())
                // The outline of state.t is resolved for this size and layout direction, and its
                // type picks one of the branches below.
                val shapeState = state.t.a(drawScope.a.d(), drawScope.a.layoutDirection, drawScope)
                if (shapeState is C_2) {
                    val brush = state.s
                    if (fillArea) {
                        drawResult = drawScope.a(AuthBoundLambda(18, shapeState, brush))
                    } else {
                        val config: Int
                        val colorFilter: f1.k_2?
                        if (brush != null) {
                            val tint = f1.r_2.b(brush.a, 1.0f)
                            colorFilter = ColorFilter.tint(Color((tint).toULong()), BlendMode(5))
                            config = 1
                        } else {
                            colorFilter = null
                            config = 0
                        }
                        val bounds = shapeState.e.b()
                        val top = bounds.b
                        val left = bounds.a
                        // The cache object and its path are created on first use and kept on
                        // state.q, so later calls reuse them.
                        if (state.q == null) {
                            state.q = w_2()
                        }
                        val cache = state.q!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = androidx.compose.ui.graphics.Path()
                            cache.d = borderPath
                        }
                        borderPath.f()
                        val rectLeft = bounds.a
                        val rectBottom = bounds.d
                        val rectRight = bounds.c
                        val rectTop = bounds.b
                        // A NaN in any side of the bounds is reported through f1.i_2.b before the
                        // rectangle is set.
                        if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                            f1.i_2.b("Invalid rectangle, make sure no value is NaN")
                        }
                        if (borderPath.b == null) {
                            borderPath.b = RectF()
                        }
                        val rectF = borderPath.b!!
                        rectF.set(rectLeft, rectTop, rectRight, rectBottom)
                        val androidPath = borderPath.a
                        val pathRect = borderPath.b!!
                        // The bounds rectangle is added counter-clockwise and then combined with
                        // shapeState.e using operation 0.
                        androidPath.addRect(pathRect, Path.Direction.CCW)
                        borderPath.e(borderPath, shapeState.e, 0)
                        val bitmapRef = Ref.ObjectRef<f1.e_2>()
                        // The ceiling of the bounds width goes in the high 32 bits and the ceiling
                        // of the height in the low 32 bits, e.g. 96.2 x 39.1 gives 97 x 40.
                        val bitmapSize = (Math.ceil((bounds.c - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                            (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                        val borderCache = state.q!!
                        var imageBitmap: f1.e_2? = borderCache.a
                        var canvas: f1.b_2? = borderCache.b
                        val currentConfig = if (imageBitmap != null) f1.y_2(imageBitmap.a()) else null
                        // A current bitmap whose config value is zero counts as matching.
                        // Otherwise its value must equal config, and having no bitmap gives no
                        // match.
                        val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                            val sameConfig = if (imageBitmap != null) f1.y_2(imageBitmap.a()) else null
                            sameConfig != null && config == sameConfig.a
                        } else {
                            true
                        }
                        // Reuse the cached bitmap only while it is large enough and has a fitting config.
                        if (imageBitmap == null || canvas == null ||
                            Float.fromBits((drawScope.a.d() shr 32).toInt()) > imageBitmap.a.width ||
                            Float.fromBits((drawScope.a.d() and 0xffffffffL).toInt()) > imageBitmap.a.height ||
                            !configMatches
                        ) {
                            // A new bitmap sized from bitmapSize replaces the cached one, a new
                            // canvas is made for it, and both are stored back in borderCache.
                            imageBitmap = I_2.g((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config, 24)
                            borderCache.a = imageBitmap
                            canvas = I_2.a(imageBitmap)
                            borderCache.b = canvas
                        }
                        var canvasDrawScope = borderCache.c
                        if (canvasDrawScope == null) {
                            canvasDrawScope = h1.b_2()
                            borderCache.c = canvasDrawScope
                        }
                        val drawContext = canvasDrawScope.b
                        val drawParams = canvasDrawScope.a
                        val drawSize = u0_2.d(bitmapSize)
                        val layoutDirection = drawScope.a.layoutDirection
                        // The four fields of the shared drawParams are saved, pointed at this
                        // bitmap's canvas and size, and restored after drawing, so the cached draw
                        // scope is left as it was for the next call.
                        val previousDensity = drawParams.a
                        val previousLayoutDirection = drawParams.b
                        val previousCanvas = drawParams.c
                        val previousSize = drawParams.d
                        drawParams.a = drawScope
                        drawParams.b = layoutDirection
                        drawParams.c = canvas
                        drawParams.d = drawSize
                        canvas.n()
                        h1.d_2.q0(canvasDrawScope, f1.r_2.b, 0L, drawSize, 0.0f, 58)
                        // Translating by the negative bounds origin puts the top-left of the
                        // bounds at the bitmap origin. The outer finally undoes this even if
                        // drawing throws.
                        val translateLeft = -left
                        val translateTop = -top
                        (drawContext.b as T6.v).z(translateLeft, translateTop)
                        try {
                            // The stroke is twice borderSize wide, so about half of it lies on
                            // each side of the outline.
                            h1.d_2.p0(canvasDrawScope, shapeState.e, brush, 0.0f, Stroke(width = doubleBorder), 52)
                            val width = Float.fromBits((canvasDrawScope.d() shr 32).toInt())
                            val one = 1f
                            // Each axis is scaled about pivot by (size + 1) / size, e.g. 97 / 96 ≈
                            // 1.0104 for a width of 96.
                            val scaleX = (width + one) / Float.fromBits((canvasDrawScope.d() shr 32).toInt())
                            val scaleY = (Float.fromBits((canvasDrawScope.d() and 0xffffffffL).toInt()) + one) /
                                Float.fromBits((canvasDrawScope.d() and 0xffffffffL).toInt())
                            val pivot = canvasDrawScope.z0()
                            val savedSize = drawContext.x()
                            // The inner try restores the canvas and the saved size even if drawing
                            // the path fails.
                            drawContext.q().n()
                            try {
                                (drawContext.b as T6.v).x(scaleX, scaleY, pivot)
                                h1.d_2.p0(canvasDrawScope, borderPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.q().h()
                                drawContext.E(savedSize)
                            }
                        } finally {
                            (drawContext.b as T6.v).z(-translateLeft, -translateTop)
                        }
                        canvas.h()
                        drawParams.a = previousDensity
                        drawParams.b = previousLayoutDirection
                        drawParams.c = previousCanvas
                        drawParams.d = previousSize
                        imageBitmap.a.prepareToDraw()
                        // The bitmap goes through bitmapRef, together with the bounds, packed size
                        // and filter, into I1.w_2, and drawScope.a receives the result.
                        bitmapRef.element = imageBitmap
                        drawResult = drawScope.a(I1.w_2(bounds, bitmapRef, bitmapSize, colorFilter))
                    }
                } else if (shapeState is E_2) {
                    val brush = state.s
                    val roundRect = shapeState.e
                    // When q_2.j(roundRect) holds, the shape is drawn directly from its top-left
                    // radius, the half border, the offset, the inset size and a stroke of
                    // borderSize, without building a path.
                    if (q_2.j(roundRect)) {
                        val cornerRadius = roundRect.e
                        val stroke = Stroke(width = borderSize)
                        drawResult = drawScope.a(
                            e0.y_2(fillArea, brush, cornerRadius, halfBorder, borderSize, topLeftOffset, insetSize, stroke)
                        )
                    } else {
                        if (state.q == null) {
                            state.q = w_2()
                        }
                        val cache = state.q!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = androidx.compose.ui.graphics.Path()
                            cache.d = borderPath
                        }
                        borderPath.f()
                        // The outer path is the rounded rect. When the area is not filled, an
                        // inner rect inset by borderSize is combined with it using operation 0.
                        f1.g_2.a(borderPath, roundRect)
                        if (!fillArea) {
                            val innerPath = androidx.compose.ui.graphics.Path()
                            val innerWidth = roundRect.b() - borderSize
                            val innerHeight = roundRect.a() - borderSize
                            // Each radius goes through O7_2.e with borderSize. The values from e,
                            // f, h and g are then passed to e1.d_2 in top-left, top-right,
                            // bottom-right, bottom-left order.
                            val topLeftRadius = O7_2.e(roundRect.e, borderSize)
                            val topRightRadius = O7_2.e(roundRect.f, borderSize)
                            val bottomLeftRadius = O7_2.e(roundRect.h, borderSize)
                            val bottomRightRadius = O7_2.e(roundRect.g, borderSize)
                            f1.g_2.a(
                                innerPath,
                                e1.d_2(
                                    borderSize, borderSize, innerWidth, innerHeight,
                                    topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                                ),
                            )
                            borderPath.e(borderPath, innerPath, 0)
                        }
                        drawResult = drawScope.a(AuthBoundLambda(17, borderPath, brush))
                    }
                } else {
                    if (shapeState !is D_2) {
                        // Only C_2, E_2 and D_2 are handled; any other outline throws.
                        throw NoWhenBranchMatchedException()
                    }
                    val brush = state.s
                    // Filling uses offset 0 and the full size. Otherwise the rect is inset by half
                    // the border and stroked with borderSize, so with a border of 3 the stroke
                    // spans from 0 to 3 on each side.
                    val offset = if (fillArea) 0L else topLeftOffset
                    val size = if (fillArea) drawScope.a.d() else insetSize
                    val style: DrawStyle = if (fillArea) Fill else Stroke(width = borderSize)
                    drawResult = drawScope.a(e0.x_2(brush, offset, size, style))
                }
            } else {
                drawResult = drawScope.a(dr.m(2))
            }
            drawResult
        }
        26 -> {
            val ref = capturedValue as Ref.BooleanRef
            val item = value as J0_2
            // Once an item with o set has been seen, the flag stays true and later items are not
            // cast. The result is true for each item before that one and false from it on.
            val found = if (!ref.element) {
                (item as x0_2).o
            } else {
                true
            }
            ref.element = found
            !found
        }
        27 -> {
            val node = capturedValue as G_2
            // node.w runs only while node.v_2 is true.
            if (node.v_2) {
                node.w.invoke()
            }
            Unit
        }
        28 -> {
            val state = capturedValue as E0_2
            val delta = value as Float
            val scrollValue = state.a
            // The fraction kept in state.e from the previous call is added back, so small deltas
            // add up over calls.
            val target = scrollValue.i() + delta + state.e
            val clamped = ip.p_2.b(target, 0.0f, state.d.i().toFloat())
            val withinBounds = target == clamped
            val consumed = clamped - scrollValue.i()
            // Example: with 10 from scrollValue.i(), delta 2.7, state.e 0.2 and a bound of 100,
            // the target is 12.9 and is left unchanged. Then 3 is applied, -0.1 is kept, and 2.7
            // is returned.
            val rounded = Math.round(consumed)
            scrollValue.j(scrollValue.i() + rounded)
            state.e = consumed - rounded
            // When the bound changed the target, only the part actually moved is reported;
            // otherwise the full delta is.
            if (!withinBounds) consumed else delta
        }
        else -> {
            // Every switchId outside 0 to 28 lands here.
            val extractData = capturedValue as BuyCryptoLaunchArgs
            val intent = value as Intent
            // Mode and flow type are fixed to BUY_CRYPTO, while the currencies and recurring
            // frequency come from the captured args.
            intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
            intent.putExtra("currency_from", extractData.currencyFrom)
            intent.putExtra("currency_to", extractData.currencyTo)
            intent.putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
            intent.putExtra("RECURRING_BUY_FREQUENCY", extractData.recurringFrequency)
            Unit
        }
    }
}
