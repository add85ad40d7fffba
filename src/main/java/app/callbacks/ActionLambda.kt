/*
 * Implements many unrelated one-argument callbacks in one class: the constructor fixes a kind
 * number and a captured target, and each invoke call switches on kind. Each branch casts both the
 * argument and the target to the types it expects, then returns either Unit or a computed value.
 * The branches cancel work on error, track screen views for an activity, fill diagnostic maps,
 * print values with a self-reference guard, and copy layer settings into graphics scopes. Nothing
 * is kept between calls except what the target holds. A kind paired with a target or argument of
 * the wrong type fails with a ClassCastException.
 */
package app.callbacks

import app.config.AnalyticsChannel

import F1.B_2
import F1.y_2

import I0.K2_2
import I0.n1_2
import I0.v1_2

import M2.P_2
import M2.X_2
import M2.a0_2

import T6.v

import Xe.q_2

import Z.V_2
import Z.b0_2

import android.app.Activity
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.os.CancellationSignal

import androidx.camera.core.CameraX
import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import b0.x_2

import c0.B0_2

import com.segment.analytics.kotlin.core.ScreenEvent

import app.support.D4_2
import app.support.m7_2

import f1.I_2
import f1.J_2
import f1.r_2

import o0.S_2

import org.json.JSONObject

import x1.I0_2
import x1.L_2
import x1.N_2

import java.io.IOException
import java.net.URLEncoder

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import kotlin.jvm.functions.Function3
import androidx.compose.ui.graphics.drawscope.DrawScope

class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The argument may be null only in branches that cast it to a nullable type (kinds 0 and 8);
     * the other branches throw on null.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Cancels only when a non-null Throwable arrives, so completing without an error
            // leaves the signal untouched.
            0 -> { if (p0 as Throwable? != null) (target as CancellationSignal).cancel(); Unit }
            1 -> { y_2.d(p0 as B_2, (target as F1.h_2).a); Unit }
            // Appends the float produced by the target and returns true, the same result
            // MutableList.add gives.
            2 -> { (p0 as MutableList<Float>).add((target as S_2).invoke() as Float); true }
            // Adds the argument to the value read through state.c.i() and writes the sum back with
            // state.b; a value of 10 and an argument of 2.5 give 12.5.
            3 -> { val f = (p0 as Number).toFloat(); val state = (target as A1.a_2).F(); state.b(state.c.i() + f); Unit }
            4 -> { (target as K2_2).b(((p0 as c0.k_2).e.value as Number).toFloat()); Unit }
            // Passes d / e to scope.k, or 1 when e is zero so the division cannot produce infinity
            // or NaN; d = 20 and e = 40 give 0.5.
            5 -> { val scope = p0 as J_2; val f = ((target as c0.c_2).d() as Number).toFloat(); val d = v1_2.d(scope, f); val e = v1_2.e(scope, f); scope.k(if (e != 0f) d / e else 1f); scope.v(v1_2.c); Unit }
            // The float conversion only checks that the argument is a Number; the result comes
            // from s0(56) on the Density target alone.
            6 -> { (p0 as Number).toFloat(); (target as Density).s0(56) }
            7 -> { (target as CameraX).initializeFuture }
            // A failure is reported through h.q before anything else. The lazy value is closed
            // only if it was already initialized, so closing never creates it.
            8 -> { (target as P_2).run { val th = p0 as Throwable?; val lazyValue = j; if (th != null) h.q(a0_2(th)); if (lazyValue.isInitialized()) (lazyValue.value as X_2).close() }; Unit }
            // Builds one URL-encoded "key=value" pair; a key with no value or an encoding error
            // yields null. The key "a b" with value 1 gives "a+b=1".
            9 -> { val key = p0 as String; val value = (target as JSONObject).opt(key); if (value != null) { try { URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8") } catch (e: Exception) { null } } else null }

            // Screen tracking runs only for plugins of type on.a_2; any other plugin just returns
            // Unit.
            10 -> {
                val plugin = p0 as Ye.l
                if (plugin is on.a_2) {
                    val activity = target as Activity?
                    val packageManager: PackageManager? = if (activity != null) activity.packageManager else null
                    try {
                        val screenName: String?
                        if (activity is Pn.a_2) {
                            screenName = activity.screenName
                        } else {
                            val activityInfo: PackageItemInfo? = if (packageManager != null) packageManager.getActivityInfo(activity!!.componentName, 128) else null
                            val sequence: CharSequence? = if (activityInfo != null) activityInfo.loadLabel(packageManager!!) else null
                            if (activity != null) {
                                var name = sequence.toString()
                                // An empty label falls back to the activity's simple class name
                                // passed through D4_2.a.
                                if (name.length == 0) {
                                    name = D4_2.a(activity.javaClass.simpleName)
                                }
                                screenName = name
                            } else {
                                screenName = null
                            }
                        }
                        // Null or blank names are not tracked at all.
                        if (screenName != null && !screenName.isBlank()) {
                            // runCatching catches both the missing-instance exception and any
                            // failure thrown by screen(), and both lead to the fallback below.
                            val result = runCatching {
                                val instance = AnalyticsChannel.instance
                                    ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
                                instance.screen(screenName)
                            }
                            // Fall back to the analytics pipeline when the screen could not be tracked directly
                            if (result.exceptionOrNull() != null) {
                                // The fallback event carries the screen name with an empty
                                // category.
                                plugin.f().e(ScreenEvent(screenName, "", q_2.a), null)
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // NameNotFoundException is caught before the general Exception so that it
                        // gets its own default message; both are logged through m7_2.c with 6.
                        val message = e.message
                        m7_2.c(null, message ?: "Unable to activity screen NameNotFoundException, $activity", 6)
                    } catch (e: Exception) {
                        val message = e.message
                        m7_2.c(null, message ?: "Unable to activity screen, $activity", 6)
                    }
                }
                Unit
            }
            // Records the target throwable's text under "error" beside a fixed message.
            11 -> { (p0 as MutableMap<String, Any?>)["error"] = (target as Throwable).toString(); (p0 as MutableMap<String, Any?>)["message"] = "Exception in Analytics Scope"; Unit }
            // The flush entry summarises three settings; e = 20, f = 30 and a g holding two
            // entries give "at:20 int:30 pol:2".
            12 -> { val map = p0 as MutableMap<String, Any?>; map["message"] = "configured"; val d = (target as Xe.h_2).a; map["apihost"] = d.j; map["cdnhost"] = d.k; map["flush"] = "at:${d.e} int:${d.f} pol:${d.g.size}"; map["config"] = "seg:${d.i}"; Unit }
            13 -> { (target as L_2).c0(p0 as Density); Unit }
            // A Ye.a_2 plugin with a non-empty b() is labelled with the Destination prefix and
            // that name; any other plugin is labelled with its type and class.
            14 -> { val map = p0 as MutableMap<String, Any?>; map["message"] = "added"; val plugin = target as Ye.l; if (plugin is Ye.a_2 && plugin.b() != "") { map["plugin"] = "${Ye.j_2.Destination}-${plugin.b()}" } else { map["plugin"] = "${plugin.type}-${plugin.javaClass}" }; Unit }
            // Kinds 15 to 17 compare by reference and print "(this)" when the element is the owner
            // itself, so a container that holds itself does not recurse through its own toString.
            15 -> { if (p0 !== (target as V_2)) p0.toString() else "(this)" }
            16 -> { if (p0 !== (target as Z.X_2)) p0.toString() else "(this)" }
            17 -> { if (p0 !== (target as b0_2)) p0.toString() else "(this)" }
            18 -> { (target as gd.c_2).cancel(false); Unit }
            // Clamps the four inputs before building the value: a and b into 0..1, c and d into
            // -0.5..0.5. A c of 0.8 becomes 0.5.
            19 -> {
                val state = p0 as c0.q_2
                val q2 = state.b.coerceIn(0F, 1F)
                val q3 = state.c.coerceIn(-0.5F, 0.5F)
                val q4 = state.d.coerceIn(-0.5F, 0.5F)
                val q5 = state.a.coerceIn(0F, 1F)
                val bar = I_2.b(q2, q3, q4, q5, g1.d_2.x)
                r_2(r_2.a(bar, target as g1.c_2))
            }
            // True when the argument differs from the current d.value by equals.
            20 -> { p0 != (target as B0_2).d.value }
            // Visits a node. A node whose a.n is false has its subtree skipped. Otherwise its
            // child p is visited by a new visitor of the same kind, and that visitor walks further
            // through x1.q_2.t only if the child itself says to continue.
            21 -> {
                val node = p0 as b1.g_2
                val action: I0_2
                if (!node.a.n) {
                    action = I0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.p
                    if (child != null) {
                        val holder = target as v
                        val childNode = child as b1.g_2
                        val visitor = ActionLambda(21, holder)
                        if (visitor.invoke(childNode) == I0_2.ContinueTraversal) {
                            x1.q_2.t(childNode, visitor)
                        }
                    }
                    // The p and o links are cleared only after the child has been visited, so the
                    // recursion above still reaches it.
                    node.p = null
                    node.o = null
                    action = I0_2.ContinueTraversal
                }
                action
            }

            // NaN marks a property as unset, so only the fields that hold a number reach the
            // scope.
            22 -> {
                val scope = p0 as J_2
                val transform = target as g2.k_2
                // If only one pivot coordinate is set, the other defaults to 0.5; d = 0.2 and e =
                // NaN give (0.2, 0.5).
                if (!transform.d.isNaN() || !transform.e.isNaN()) scope.v(I_2.j(if (transform.d.isNaN()) 0.5f else transform.d, if (!transform.e.isNaN()) transform.e else 0.5f))
                if (!transform.f.isNaN()) scope.f(transform.f)
                if (!transform.g.isNaN()) scope.g(transform.g)
                if (!transform.h.isNaN()) scope.h(transform.h)
                if (!transform.i.isNaN()) scope.w(transform.i)
                if (!transform.j.isNaN()) scope.x(transform.j)
                if (!transform.k.isNaN()) scope.m(transform.k)
                // If only one scale is set, the other defaults to 1.0, so setting one axis leaves
                // the other unscaled.
                if (!transform.l.isNaN() || !transform.m.isNaN()) {
                    scope.j(if (transform.l.isNaN()) 1.0f else transform.l)
                    scope.k(if (!transform.m.isNaN()) transform.m else 1.0f)
                }
                if (!transform.n.isNaN()) scope.a(transform.n)
                Unit
            }
            23 -> { val creator = p0 as Function3<Any?, Any?, Any?, Any?>; x_2(1, creator, target as Array<Function1<*, *>>) }
            24 -> { val store = p0 as bs.k_2; n1_2(14, target as Function3<Any?, Any?, Any?, Any?>, store) }
            // The target runs on the scope first, and scope.a() is called only after it returns.
            25 -> { val scope = p0 as N_2; (target as n1_2).invoke(scope); scope.a(); Unit }
            26 -> {
                val scope = p0 as J_2
                val element = target as ShadowGraphicsLayerElement
                val f = element.a
                // Multiplies the element's a by scope.b(); a = 4 and b() = 2.5 give 10.
                scope.m(scope.b() * f)
                scope.s(element.b)
                scope.e(element.c)
                scope.c(element.d)
                scope.u(element.e)
                Unit
            }
            // Copies the modifier's values into the scope and resets w, x, f and g to 0.
            27 -> {
                val scope = p0 as J_2
                val layerModifier = target as f1.N_2
                scope.j(layerModifier.o)
                scope.k(layerModifier.p)
                scope.a(layerModifier.q)
                scope.w(0F)
                scope.x(0F)
                scope.m(layerModifier.r)
                scope.f(0F)
                scope.g(0F)
                scope.h(layerModifier.s)
                val t = layerModifier.t
                // A bit is ORed into the mask scope.a only when the stored value actually changes,
                // so unchanged fields leave the mask as it was.
                if (scope.m != t) {
                    scope.a = scope.a or 0x800
                    scope.m = t
                }
                scope.v(layerModifier.u)
                scope.s(layerModifier.v)
                scope.e(layerModifier.w)
                if (null != null) {
                    scope.a = scope.a or 0x20000
                }
                scope.c(layerModifier.x)
                scope.u(layerModifier.y)
                // q is always forced to 0, and its bit is set only if q held something else.
                if (scope.q != 0) {
                    scope.a = scope.a or 0x8000
                    scope.q = 0
                }
                val z = layerModifier.z
                if (scope.u != z) {
                    scope.a = scope.a or 0x80000
                    scope.u = z
                }
                if (null != null) {
                    scope.a = scope.a or 0x40000
                }
                Unit
            }
            28 -> {
                val drawScope = p0 as DrawScope
                val layer = target as i1.c_2
                val path = layer.l_2
                // The path is applied only when n and w are both set and a path exists; in every
                // other case the layer draws directly.
                if (layer.n && layer.w && path != null) {
                    val drawContext = drawScope.u0()
                    // The saved state is restored in finally, so an exception thrown while drawing
                    // cannot leave the path applied to later drawing.
                    val saved = drawContext.x()
                    drawContext.q().n()
                    try {
                        (drawContext.b as v).a(path)
                        layer.d(drawScope)
                    } finally {
                        com.appsflyer.internal.k_2.s(drawContext, saved)
                    }
                } else {
                    layer.d(drawScope)
                }
                Unit
            }
            else -> { val exc = p0 as IOException; val cache = target as ir.g_2; hr.c_2.a; cache.j = true; Unit }
        }
    }
}
