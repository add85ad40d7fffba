/*
 * Bundles many unrelated one-argument lambdas into one class, where the constructor id picks the
 * branch and the type the argument is cast to. Ids 0 to 4 and 27 return copies of ProfileState or
 * InviteFriendsState with one flag or index changed. Ids 8 to 25 convert Compose unit and geometry
 * values to and from AnimationVector1D, 2D and 4D, aliased here as FloatBox, Vector2 and RectF2.
 * Most pair conversions split or build a 64-bit packedValue whose high 32 bits hold the first
 * component and low 32 bits the second. Ids 5, 6, 7 and the else branch act only through side
 * effects and return Unit.
 */
package app.challenges

import app.auth.state.InfoRow
import app.atomic.AtomicSetHolder
import app.geometry.DragState
import androidx.compose.animation.core.AnimationVector1D as FloatBox
import app.geometry.ProgressTracker
import androidx.compose.animation.core.AnimationVector4D as RectF2
import app.geometry.SharedKeys
import app.geometry.Timer
import androidx.compose.animation.core.AnimationVector2D as Vector2
import app.graphics.DrawableUtils
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.geometry.Offset as PackedPosition
import androidx.compose.ui.unit.DpOffset as PackedVector
import app.ui.screens3.InviteFriendsState
import com.jalronex.data.mediators.TransactionOnHoldMediatorImpl
import kotlin.math.roundToInt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset as DpOffset
import androidx.compose.ui.unit.IntSize as PackedIntSize
import androidx.compose.ui.geometry.Size as PackedSize

class StateMapper(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(givenObj: Any?): Any? {
        when (id) {
            0 -> {
                return ((givenObj as ProfileState).copy(showPermissionDialog = true))
            }
            1 -> {
                return ((givenObj as ProfileState).copy(challengesPageIndex = 1))
            }
            2 -> {
                return ((givenObj as ProfileState).copy(showVerifyIdentitySheet = true))
            }
            3 -> {
                // Ids 3 and 4 yield the same state, both hiding the verify identity sheet.
                return ((givenObj as ProfileState).copy(showVerifyIdentitySheet = false))
            }
            4 -> {
                return ((givenObj as ProfileState).copy(showVerifyIdentitySheet = false))
            }
            5 -> {
                // Only casts, so a non-DragState argument throws and anything else leaves no
                // trace.
                val state = givenObj as DragState
            }
            6 -> {
                val t = givenObj as ProgressTracker
                // elapsed is read before and after observe, and the timer logic runs only when
                // observe changed it.
                val f0: Long = t.elapsed
                var x: Any = SharedKeys.atomicSetHolder.value
                ((x as AtomicSetHolder).observe(t, SharedKeys.observer, t.progress))
                val elapsed2: Long = t.elapsed
                if (f0 != elapsed2) {
                    val timer: Timer? = t.timer
                    if (timer != null) {
                        // A timer whose endTime is still beyond the new elapsed value cancels the
                        // tracker. Otherwise the tick is recorded and, when not paused, remaining
                        // is recomputed.
                        if (timer.endTime > elapsed2) {
                            t.cancel()
                        } else {
                            timer.lastTick = elapsed2
                            if (timer.pausedAt == null) {
                                // Example: curve.valueAt(0) of 0.25 and elapsed 200 give (1 -
                                // 0.25) * 200 = 150.0 before rounding.
                                timer.remaining = (DrawableUtils.round((1.0 - timer.curve.valueAt(0)) * t.elapsed))
                            }
                        }
                    } else {
                        // Without a timer, the tracker is begun only for a nonzero elapsed value.
                        if (elapsed2 != 0L) {
                            t.begin()
                        }
                    }
                }
            }
            7 -> {
                // The lambda runs for its effect, and the caller still receives Unit.
                val action: () -> Unit = givenObj as () -> Unit
                action()
            }
            8 -> {
                val x8: Float = (givenObj as Float)
                return FloatBox(x8)
            }
            9 -> {
                val x9: Int = (givenObj as Int)
                return FloatBox(x9.toFloat())
            }
            10 -> {
                val x10: FloatBox = (givenObj as FloatBox)
                // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
                return x10.value.toInt()
            }
            11 -> {
                val x11: Dp = (givenObj as Dp)
                return FloatBox(x11.value)
            }
            12 -> {
                val x12: FloatBox = (givenObj as FloatBox)
                return Dp(x12.value)
            }
            13 -> {
                val x13 = (givenObj as PackedSize)
                val f1 =
                    Float.fromBits((x13.packedValue shr 32).toInt())
                val f2 =
                    Float.fromBits((x13.packedValue and 0xFFFFFFFFL).toInt())
                return Vector2(f1, f2)
            }
            14 -> {
                val x14 = (givenObj as Vector2)
                val f3 = x14.v1
                val f4 =
                    x14.v2
                // A negative float has its sign bit set, so toLong sign-extends it. The low mask
                // stops that extension from overwriting the first component in the high half.
                val l1 = (f3.toRawBits()
                    .toLong() shl 32
                        or (f4.toRawBits().toLong() and 0xFFFFFFFFL and 0xFFFFFFFFL))
                return PackedSize(l1)
            }
            15 -> {
                val packedOffset = (givenObj as PackedPosition)
                val vx =
                    Float.fromBits((packedOffset.packedValue shr 32).toInt())
                val vy =
                    Float.fromBits((packedOffset.packedValue and 0xFFFFFFFFL).toInt())
                return Vector2(vx, vy)
            }
            16 -> {
                val p = (givenObj as Vector2)
                val f5 = p.v1
                val f6 =
                    p.v2
                val result = ((f5.toRawBits().toLong() shl 32) or (f6.toRawBits().toLong() and 0xFFFFFFFFL and 0xFFFFFFFFL))
                return PackedPosition(result)
            }
            17 -> {
                val x17 = (givenObj as PackedVector)
                val f7 =
                    Float.fromBits((x17.packedValue shr 32).toInt())
                val f8 =
                    Float.fromBits((x17.packedValue and 0xFFFFFFFFL).toInt())
                return Vector2(f7, f8)
            }
            18 -> {
                val v = (givenObj as Vector2)
                val vx =
                    v.v1.toRawBits().toLong() and 0xFFFFFFFFL.toInt().toLong()
                val vy =
                    v.v2.toRawBits().toLong() and 0xFFFFFFFFL
                val combined = vx shl 32 or vy
                return PackedVector(combined)
            }
            19 -> {
                val o = givenObj as DpOffset
                val packed = o.packedValue
                // The arithmetic shr and the low toInt both keep signs, so negative offsets
                // round-trip: an x of -3 comes back as -3f.
                val i = (packed shr 32).toInt()
                val j =
                    (packed and 0xFFFFFFFFL).toInt()
                val v = Vector2(i.toFloat(), j.toFloat())
                return v
            }
            20 -> {
                val v2 = (givenObj as Vector2)
                val i32 = v2.v1
                val j2 = v2.v2
                // Components are rounded first. Vector2(1.6f, -2.4f) gives 2 and -2, and masking
                // -2 keeps its extended one-bits from clobbering the 2 in the high half.
                val l2 = ((i32.roundToInt().toLong() shl 32)
                        or (j2.roundToInt().toLong() and 0xFFFFFFFFL))
                return DpOffset(l2)
            }
            21 -> {
                val y = (givenObj as PackedIntSize)
                var x21: Int
                x21 = (y.packedValue shr 32).toInt()
                var y21: Int
                y21 = (y.packedValue and 0xFFFFFFFFL).toInt()
                return Vector2(x21.toFloat(), y21.toFloat())
            }
            22 -> {
                val v3 = (givenObj as Vector2)
                val a3 = v3.v1
                val x22 = a3.roundToInt()
                val b2 = v3.v2
                val y22 = b2.roundToInt()

                var temp_x22 = x22
                var temp_y22 = y22

                // Sizes are clamped at zero after rounding. Vector2(-0.7f, 5.5f) rounds to -1 and
                // 6, which becomes IntSize(0, 6).
                if (temp_x22 < 0) {
                    temp_x22 = 0
                }
                if (temp_y22 < 0) {
                    temp_y22 = 0
                }
                val x = PackedIntSize(temp_x22, temp_y22)
                return x
            }
            23 -> {
                val b = (givenObj as Bounds)
                val a4 = b.left
                val b4 = b.top
                val c4 = b.right
                val d2 = b.bottom
                // The four rect edges map to v1 through v4 in left, top, right, bottom order, and
                // id 24 reads them back in the same order.
                return RectF2(a4, b4, c4, d2)
            }
            24 -> {
                val rectF = (givenObj as RectF2)
                val a5 = rectF.v1
                val b5 = rectF.v2
                val c5 = rectF.v3
                val d3 = rectF.v4
                return Bounds(a5, b5, c5, d3)
            }
            25 -> {
                val x25 = (givenObj as FloatBox)
                return x25.value
            }
            26 -> {
                val x31 = (givenObj as InfoRow)
                return x31.icon
            }
            27 -> {
                val x28 = (givenObj as InviteFriendsState)
                return x28.copy(isTermsAccepted = true)
            }
            28 -> {
                return TransactionOnHoldMediatorImpl.toUuidStatusPairs(givenObj as List<CryptoTransactionWithDetails>)
            }
            else -> {
                (givenObj as SemanticsScope).let(SemanticsHelper::setup)
            }
        }
        // Branches 5, 6, 7 and else have no return of their own, so they end here and the caller
        // gets Unit.
        return Unit
    }
}
