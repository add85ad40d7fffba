/*
 * Implements many callback and provider interfaces in one class. Most image, scroll, session and
 * reward callbacks are empty or return fixed values. The class does real work in four places.
 * Typeface resolution adds a weight suffix to a family name and falls back to the plain family.
 * The module check prefers a local version over a remote one. A profile request result is turned
 * into a profile object and set on the shared consent instance. Stack traces are shortened by
 * capping runs of repeated frame sequences.
 */
package app.login

import account.AccountRepository
import account.AppUserDtoCompanion
import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import app.action.ContentState
import app.action.SessionState2
import app.core4.ColorPalette
import app.imageload.CacheKeyUpdater
import app.imageload.Key2
import app.support.FontStyleResolver
import com.google.android.gms.tasks.Tasks
import app.ui.forgot.ClaimRewardContinuation
import app.ui.screens2.ModuleSelectionPolicy
import app.ui.screens2.ModuleVersionProvider
import com.google.android.gms.tasks.Task
import db.BackEvent2
import font.FontProvider
import font.FontWeightValue
import font.OpenedFrom
import imagecache.ImageHandler
import java.io.File
import java.security.MessageDigest
import java.util.HashMap
import moduleinstall.InstallContinuation
import moduleinstall.InstallFailureListener
import moduleloading.DashboardEvent
import org.json.JSONObject
import app.core.ResultHolder
import scrolling.ScrollBoundaryTracker
import tracing.Tracer
import userprofile.BuyEvent
import agreements.ConsentEvent
import app.action.OfferHolder

class LoginCallbackHandler() : InstallFailureListener, ImageHandler, InstallContinuation, BackEvent2, FontProvider, Tracer, AccountRepository, CacheKeyUpdater, ContentState, ScrollBoundaryTracker, ModuleSelectionPolicy {

    override fun update(imageHandler: ByteArray, key: Any?, messageDigest: MessageDigest) {}

    /**
     * Always returns null, so no cached file is offered for any key.
     */
    override fun getCacheFile(claim2: Key2): File? {
        return null
    }

    /**
     * Resolves with no family name, so the result depends only on weight and style.
     */
    override fun getTypeface(skip: FontWeightValue, context: Int): Typeface? {
        return createTypeface(null, skip, context)
    }

    /**
     * Weight is divided by 100 with integer division. For example, 550 gives 5 and a "-medium"
     * suffix, and 950 gives 9 and a "-black" suffix. Weights 400 and 600–799 keep the bare family
     * name.
     */
    override fun resolveTypeface(style: OpenedFrom, skip: FontWeightValue, context: Int): Typeface? {
        var s: String? = style.family

        val value = skip.value / 100

        when (value) {
            0, 1 -> s += "-thin"
            in 2..3 -> s += "-light"
            4 -> {}
            5 -> s += "-medium"
            6, 7 -> {}
            in 8..10 -> s += "-black"
            // ignore the rest
        }

        var typeface: Typeface? = null

        if (s!!.isNotEmpty()) {
            typeface = createTypeface(s, skip, context)
            if (typeface == Typeface.create(Typeface.DEFAULT, FontStyleResolver.toAndroidStyle(skip, context))
                || typeface == createTypeface(null, skip, context)
            ) {
                // the suffixed family is not available, fall back to the plain family
                typeface = null
            }
        }

        // If no suffixed face was kept, the unsuffixed family is created with the same weight and
        // style.
        return typeface ?: createTypeface(style.family, skip, context)
    }

    override fun onImageGathered(claim: ImageGatheringInteractor) {
    }

    override fun onScrollLimit(x: Int, y: Int, delta: Int, reachedLimit: Boolean) {
    }

    /**
     * Ignores the session state and always reports a Unit result.
     */
    override suspend fun process(claim: SessionState2): ResultHolder {
        return ResultHolder(value = Unit)
    }

    override fun reset() {}

    override fun onPaletteChanged(key: Key2, palette: ColorPalette) {}

    override fun onRewardClaimed(claim: ClaimRewardContinuation) {
    }

    override fun onScrollProgress(x: Int, y: Int, deltaX: Int, deltaY: Int) {
    }

    /**
     * Example: a local version of 3 returns status 1 without asking for a remote version. A local
     * 0 and a remote 5 give status -1 with fallbackVersion 5. If both are 0, status keeps whatever
     * default DashboardEvent has.
     */
    override fun checkModule(applicationContext: Context, moduleName: String, findModuleVersion: ModuleVersionProvider): DashboardEvent {
        val checkModuleVersion = DashboardEvent()

        checkModuleVersion.primaryVersion = findModuleVersion.findLocalVersion(applicationContext, moduleName, true)

        if (checkModuleVersion.primaryVersion != 0) {
            checkModuleVersion.status = 1

            return (checkModuleVersion)
        }

        checkModuleVersion.fallbackVersion = findModuleVersion.findRemoteVersion(applicationContext, moduleName)

        if (checkModuleVersion.fallbackVersion != 0) {
            checkModuleVersion.status = -1
        }

        return (checkModuleVersion)
    }

    override fun onResult(result: AppUserDtoCompanion) {
    }

    /**
     * The argument must be a List, or the cast throws ClassCastException. The returned task is
     * already complete with that list.
     */
    override fun toTask(result: Any): Task<*>? {
        return Tasks.forResult(result as List<*>)
    }

    override fun onError(error: BuyEvent) {
        Log.e("K", "Got unexpected exception: $error")
    }

    /**
     * optString with one argument returns a string for any key, so userId is null only when the
     * whole response is null.
     */
    override fun onMeRequestResult(response: JSONObject?) {
        val userId = response?.optString("id")

        if (userId == null) {
            Log.w("K", "No user ID returned on Me request")
            return
        }

        val link = response.optString("link")
        // The explicit null fallback makes picture null when the key is absent, which leaves the
        // picture Uri null.
        val picture = response.optString("profile_picture", null)

        val profile = OfferHolder(
            userId,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )

        // The new profile replaces the current one on the shared ConsentEvent instance, with true
        // passed as the second argument.
        ConsentEvent.getInstance().setCurrentProfile(profile, true)
    }

    override fun onFailure(exception: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception)
    }

    /**
     * A map keeps the latest index of each frame. A frame seen before marks a candidate cycle
     * whose length is the distance back to it, and the cycle is confirmed when the next frames
     * match the earlier ones. Example: A,B repeated 12 times (24 frames) keeps the first pair,
     * then copies 9 more repeats until longest reaches 10, and skips the last 2. That leaves 20
     * frames.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // a code fragment that repeats in a row is kept at most CYCLE_LIMIT times
        val CYCLE_LIMIT: Int = 10
        val trimmedStackTrace: Array<StackTraceElement> =
            java.util.Arrays.copyOf<StackTraceElement>(stackTrace, stackTrace.size)
        val map: MutableMap<StackTraceElement, Int> =
            HashMap<StackTraceElement, Int>()
        var longest = 1
        var i = 0
        var j = 0
        while (i < stackTrace.size) {
            var isCycle = true
            val element: StackTraceElement = stackTrace[i]
            if (map.containsKey(element)) {
                val firstIndex: Int = map.get(element) as Int
                val endx = i - firstIndex
                // The bound keeps the comparison below inside the array. Near the end of the
                // trace, a repeat that is too short to be a full cycle is copied as a single
                // frame.
                if (i + endx <= stackTrace.size) {
                    var k = 0
                    while (k < endx) {
                        if (!stackTrace[firstIndex + k].equals(stackTrace[i + k])) {
                            isCycle = false
                            break
                        }
                        k++
                    }
                    if (isCycle) {
                        val cycleLength = i - firstIndex
                        // Once the cap is reached, further repeats are skipped without copying,
                        // but i still advances past them.
                        if (longest < CYCLE_LIMIT) {
                            java.lang.System.arraycopy(
                                stackTrace, i,
                                trimmedStackTrace, j,
                                cycleLength
                            )
                            j += cycleLength
                            longest++
                        }
                        map[element] = i
                        i += cycleLength
                        continue
                    }
                }
            }
            trimmedStackTrace[j] = stackTrace[i]
            j += 1
            map[element] = i
            // Any frame that is not part of a cycle ends the current run, so a later run of
            // repeats is counted again from 1.
            longest = 1
            i++
        }
        // When nothing was dropped, the input array itself is returned rather than the working
        // copy.
        if (j < stackTrace.size) {
            val newTrace: Array<StackTraceElement> =
                java.util.Arrays.copyOf<StackTraceElement>(trimmedStackTrace, j)
            return newTrace
        } else {
            return stackTrace
        }
    }

    companion object {
        @JvmStatic
        fun createTypeface(s: String?, skip: FontWeightValue?, context: Int): Typeface {
            if (context == 0 && skip == FontWeightValue.NORMAL && (s == null || s.isEmpty())) {
                // plain default typeface for the normal style without a family name
                return Typeface.DEFAULT
            }

            val style = FontStyleResolver.toAndroidStyle(skip, context)

            return if (s == null || s.isEmpty()) Typeface.defaultFromStyle(style)
            else Typeface.create(s, style)
        }
    }
}
