/*
 * Obtains the BatteryManager system service by passing a lookup function to a method that
 * MethodCache resolves reflectively, which returns a SafeResult. The argument array matches the
 * six parameter types given at resolution: a long, two booleans, the lookup function, an int and
 * an object. The lookup gets a Context through AppContextHolder.dispatch and asks it for the
 * service by name. SafeResults.valueOrDefault is then given null as the default.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.BatteryManager
import android.os.SystemClock
import android.view.ViewConfiguration
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method
import kotlin.math.sign

internal class BatteryManagerProvider(private val context: AppContextHolder) : () -> BatteryManager? {

    override fun invoke(): BatteryManager? {
        val lookup = BatteryManagerLookup(context)
        val result: SafeResult<BatteryManager?, *> = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            // A cached method skips the resolution step; otherwise resolve builds it from
            // runtime-derived values and the fixed parameter-type list.
            var method: Any? = MethodCache.cached(1891373281)
            if (method == null) {
                // Resolve the target method when it is not cached yet
                method = MethodCache.resolve(
                    SystemClock.uptimeMillis().sign + 811,
                    52 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (SystemClock.elapsedRealtime().sign - 1).toChar(),
                    13211822,
                    "vD14832N6715",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function1::class.java,
                        java.lang.Integer.TYPE,
                        Any::class.java
                    )
                )
            }
            // The target is static, so the receiver passed to invoke is null.
            @Suppress("UNCHECKED_CAST")
            (method as Method).invoke(null, *args) as SafeResult<BatteryManager?, *>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing its cause surfaces the target's own exception. Failures without a cause,
            // such as a cast error, are rethrown as they are.
            throw e.cause ?: e
        }
        return SafeResults.valueOrDefault(result, null)
    }

    /**
     * The timeout context supplied by the invoked method is accepted but not consulted here.
     */
    private class BatteryManagerLookup(private val contextHolder: AppContextHolder) : (SafeWithTimeoutProContext) -> BatteryManager? {
        override fun invoke(proContext: SafeWithTimeoutProContext): BatteryManager? {
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            return getBatteryManager(
                AppContextHolder.dispatch(
                    arrayOf<Any?>(contextHolder), 2118540089, first, DispatchSeed.next(),
                    -2118540086, second, DispatchSeed.next()
                ) as Context,
                "batterymanager"
            )
        }

        /**
         * The safe cast gives null when the service is absent or has an unexpected type, instead
         * of throwing.
         */
        private fun getBatteryManager(context: Context, name: String): BatteryManager? =
            context.getSystemService(name) as? BatteryManager
    }
}
