/*
 * Builds navigation controllers and maps a drawable to a color state list. createNavController
 * registers three navigators on a fresh controller. rememberNavController obtains one through a
 * remembered, saveable path and then adds the caller's navigators. colorStateListOf returns null
 * for a null drawable and for any drawable that is neither a ColorDrawable nor, on API 29 or
 * later, a ColorStateListDrawable.
 */
package app.support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

abstract class ContextComposeUtils {

    companion object {

        @JvmStatic
        fun createNavController(context: Context): u4.I_2 {
            val navController = u4.I_2(context)
            val provider = navController.v
            provider.a(v4.g_2(provider))
            val navigator = v4.i_2()
            navController.v.a(navigator)
            val secondNavigator = v4.n_2()
            navController.v.a(secondNavigator)
            return navController
        }

        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29, so the version check must come
            // before the type check.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun rememberNavController(navigators: Array<u4.V_2>, composer: Composer): u4.I_2 {
            val local = LocalContext
            val composerImpl = composer as Composer
            val context = composerImpl.consume(local) as Context
            val inputs = navigators.copyOf()
            val restore = A4.b_2(context, 2)
            val saver = app.util2.G0(16, v4.p_2.f, restore, false)
            val contextChanged = composerImpl.changedInstance(context)
            var init = composerImpl.rememberedValue()
            // The initializer is rebuilt only when the context instance changes or nothing is
            // remembered yet.
            if (contextChanged || init === Composer.Empty) {
                init = me.r_2(context, 2)
                composerImpl.updateRememberedValue(init)
            }
            val navController = V0.k_2.d(inputs, saver, init as Function0<*>, composerImpl, 0, 4) as u4.I_2
            // The caller's navigators are added on every call, after the controller is obtained.
            for (navigator in navigators) {
                navController.v.a(navigator)
            }
            return navController
        }
    }
}
