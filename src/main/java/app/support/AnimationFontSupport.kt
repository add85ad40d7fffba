/*
 * Supplies Typeface creation helpers and two static entry points: a lazily started camera provider
 * and a composable that plays a Lottie animation. The font side picks the closest font entry for a
 * style and loads fonts through a temporary file, while subclasses supply the remaining creation
 * methods. initializeCamera keeps one pending provider future on a shared holder, guarded by a
 * lock, so repeated calls chain onto the same startup work. LottieAnimation keeps its playing
 * flag, load result, animatable and progress lambda in remembered slots. Three launched effects
 * drive them, and the last effect receives the playing state.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.provider.Settings
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalContext

/**
 * Subclasses must implement createFromFontInfo and createFromResourcesFontFile. The other font
 * methods have working defaults, except createFromFontInfoWithFallBack, which throws unless a
 * subclass overrides it.
 */
abstract class AnimationFontSupport {
    private val typefaceCache = ConcurrentHashMap<Any, Typeface>()

    open fun createFromFontInfoWithFallBack(
            context: Context,
            fontList: List<*>,
            style: Int,
    ): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontInfo(context: Context, fonts: Array<B2.k_2>, style: Int): Typeface?

    /**
     * Loads a font from the given [Resources] into a temporary file and creates a [Typeface] from
     * that file. The temporary file is always deleted afterwards.
     */
    open fun createFromTempFile(
            context: Context?,
            resources: Resources?,
            index: Int,
            path: String?,
            weight: Int,
    ): Typeface? {
        // A null from l ends the call with null before the try is entered, so the finally block
        // has no file to delete.
        val tmpFile = ec.x6_2.l(context) ?: return null
        try {
            // Returning here still runs the finally block, so a file that j failed to fill is
            // deleted as well.
            if (!ec.x6_2.j(tmpFile, resources, index)) return null
            return Typeface.createFromFile(tmpFile.getPath())
        } catch (e: RuntimeException) {
            // A RuntimeException from Typeface.createFromFile is reported as null, the same result
            // as the other failure paths.
            return null
        } finally {
            tmpFile.delete()
        }
    }

    abstract fun createFromResourcesFontFile(
            context: Context,
            resource: t2.e_2,
            resources: Resources,
            style: Int,
    ): Typeface?

    open fun findBestFont(fonts: Array<B2.k_2>, style: Int): B2.k_2? {
        app.util2.D_2(9)
        // Only the BOLD and ITALIC bits of style matter. Style 0 targets 400 upright, and
        // Typeface.BOLD_ITALIC (3) targets 700 italic.
        val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
        val targetItalic = (style and Typeface.ITALIC) != 0

        // Lowest score wins: weight distance counts double, a different italic style adds one
        return fonts.minByOrNull { font ->
            val weightDiff = abs(font.c - targetWeight)
            val italicMismatch = if (font.d == targetItalic) 0 else 1
            // Example for BOLD_ITALIC: an entry with c = 600 and d = true scores 200, and one with
            // c = 700 and d = false scores 1 and wins. Ties go to the earlier entry in the array,
            // and an empty array yields null.
            weightDiff * 2 + italicMismatch
        }
    }

    companion object {
        @JvmStatic
        fun initializeCamera(context: Context): gd.c_2 {
            val holder = J.g_2.h
            val cameraProvider: a2.k_2 =
                    synchronized(holder.a) {
                        // The lock on holder.a makes the check and the store of holder.b a single
                        // step. Concurrent first calls therefore construct one CameraX, and every
                        // later call reuses the same pending future, even after it has completed.
                        var pending = holder.b
                        if (pending == null) {
                            val cameraX = CameraX(context, null)
                            pending = app.support.Y4_2.c(Aa.a_2(7, holder, cameraX))
                            holder.b = pending
                        }
                        pending
                    }
            val configure = A4.b_2(context, 1)
            // directExecutor runs the J.f_2 step on whichever thread completes the provider
            // future, and the returned future completes with that step's result.
            return Futures.transform(
                    cameraProvider,
                    J.f_2(0, configure),
                    CameraXExecutors.directExecutor(),
            )
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun LottieAnimation(modifier: Modifier, composer: Composer, changed: Int) {
            // The restart group opened here must be closed by endRestartGroup on every path. The
            // groups and remembered slots inside must be visited in the same order on each
            // composition, because slots are matched by position.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1535955274)
            // Bits 1–2 of changed carry what the caller knows about modifier. When both are 0, the
            // composer compares modifier itself and records 4 for changed or 2 for unchanged.
            val dirty =
                    if ((changed and 6) == 0) {
                        (if (composerImpl.changed(modifier)) 4 else 2) or changed
                    } else {
                        changed
                    }
            // A low pair of 2 means modifier is unchanged, so the body is skipped unless bit 0
            // forces it to run.
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // Created once as false and kept across recompositions; the final effect receives
                // this same state object.
                var playingSlot = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (playingSlot === empty) {
                    playingSlot = mutableStateOf(false)
                    composerImpl.updateRememberedValue(playingSlot)
                }
                val isPlaying = playingSlot as MutableState<Any?>
                val spec = j6.o_2()
                composerImpl.startReplaceableGroup(-1248473602)
                val retry = Lt.g1_2(3, 4, null)
                val localContext = LocalContext
                val context = composerImpl.consume(localContext) as Context
                composerImpl.startReplaceableGroup(1388713953)
                var resultSlot = composerImpl.rememberedValue()
                if (resultSlot === empty) {
                    resultSlot = mutableStateOf(j6.n_2())
                    composerImpl.updateRememberedValue(resultSlot)
                }
                val resultState = resultSlot as MutableState<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(1388714244)
                // The key is a constant, so changed() is false after the first composition, and
                // the task from fc.o4_2.c is created only while the slot is still empty.
                val cacheKeyChanged = composerImpl.changed("__LottieInternalDefaultCacheKey__")
                val taskSlot = composerImpl.rememberedValue()
                if (cacheKeyChanged || taskSlot === empty) {
                    composerImpl.updateRememberedValue(fc.o4_2.c(context, spec, "__LottieInternalDefaultCacheKey__"))
                }
                composerImpl.endReplaceGroup()
                (@Composable { LaunchedEffect(spec, "__LottieInternalDefaultCacheKey__", j6.t_2(retry, context, spec, resultState, null) as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
                val result = resultState.value as j6.n_2
                composerImpl.endReplaceGroup()
                val composition = result.value as f6.j_2?
                val playing = isPlaying.value as Boolean
                composerImpl.startReplaceableGroup(683659508)
                val cancellationBehavior = j6.l.Immediately
                if (1.0f.isInfinite() || 1.0f.isNaN()) {
                    throw IllegalArgumentException("Speed must be a finite number. It is 1.0.")
                }
                composerImpl.startReplaceableGroup(2024497114)
                composerImpl.startReplaceableGroup(-610207850)
                var animatableSlot = composerImpl.rememberedValue()
                if (animatableSlot === empty) {
                    animatableSlot = j6.h_2()
                    composerImpl.updateRememberedValue(animatableSlot)
                }
                val animatable = animatableSlot as j6.h_2
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(-180606964)
                // Holds the playing value from the first composition and is handed to the
                // animation effect together with the current playing value.
                var wasPlayingSlot = composerImpl.rememberedValue()
                if (wasPlayingSlot === empty) {
                    wasPlayingSlot = mutableStateOf(playing)
                    composerImpl.updateRememberedValue(wasPlayingSlot)
                }
                val wasPlaying = wasPlayingSlot as MutableState<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(-180606834)
                // The effect below restarts whenever one of these five keys differs from the last
                // composition. The composition, the playing flag and the speed can change, while
                // slots 2 and 4 hold the constants null and 1.
                val keys = arrayOfNulls<Any>(5)
                keys[0] = composition
                keys[1] = playing
                keys[2] = null
                val animationContext = composerImpl.consume(localContext) as Context
                s6.j_2.a
                // Respect the system animator duration scale
                val speed =
                        1.0f /
                                Settings.Global.getFloat(
                                        animationContext.contentResolver,
                                        "animator_duration_scale",
                                        1.0f,
                                )
                composerImpl.endReplaceGroup()
                // Example: an animator duration scale of 0.5 gives speed 2.0, and a scale of 2
                // gives 0.5. The default 1.0 applies when the setting is absent.
                keys[3] = speed
                keys[4] = 1
                (@Composable { LaunchedEffect(*keys, block = j6.a_2(playing, animatable, composition, speed, cancellationBehavior, wasPlaying, null) as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
                composerImpl.endReplaceGroup()
                val progressComposition = result.value as f6.j_2?
                val animatableChanged = composerImpl.changed(animatable)
                var progressSlot = composerImpl.rememberedValue()
                // The progress lambda is rebuilt only when the animatable instance changes, and
                // that instance is remembered above.
                if (animatableChanged || progressSlot === empty) {
                    progressSlot = androidx.lifecycle.i0_2(6, animatable)
                    composerImpl.updateRememberedValue(progressSlot)
                }
                // Draws the loaded composition, which may still be null, at a fixed 32 dp size,
                // reading progress through the lambda.
                fc.l4_2.d(
                        progressComposition,
                        progressSlot as Function0<Float>,
                        modifier.size(Dp(32f)),
                        composerImpl,
                        0,
                )
                // Remembered once, so the Unit-keyed effect below launches only when this
                // composable enters composition, not on each recomposition.
                var effectSlot = composerImpl.rememberedValue()
                if (effectSlot === empty) {
                    effectSlot = ci.f_2(isPlaying, null)
                    composerImpl.updateRememberedValue(effectSlot)
                }
                (@Composable { LaunchedEffect(Unit, effectSlot as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
            } else {
                // Skipping leaves the previous output and all remembered slots untouched.
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The recompose lambda reruns this function with the same modifier and the
                // original changed flags when a state read inside it changes.
                scope.updateScope(ci.e_2(modifier, changed, 0, 0.toByte()))
            }
        }
    }
}
