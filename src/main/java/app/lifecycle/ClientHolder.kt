/*
 * Serves one of two unrelated roles, chosen by the constructor: a redirect launcher that opens a
 * payment URL in an Auth Tab or Custom Tab and checks the callback URL that comes back, or a
 * keyframe curve that maps play time to interpolated values and velocities. In the redirect role,
 * launch records analytics state, picks the presentation, registers callbacks and a result
 * launcher, and hands each returned URL to handleRedirect, which validates it before reporting an
 * outcome. In the curve role, getValueFromNanos and getVelocityFromNanos call prepareSpline, which
 * lazily allocates working vectors and rebuilds the spline, then either evaluate spline segments
 * or blend eased keyframes. Each field is cast to its own role's type, so calling a method of the
 * other role fails with a cast exception.
 */
package app.lifecycle

import activity.ResultActivity2
import analytics.EventParams
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import androidx.fragment.app.f0_2
import animation.Curve
import animation.Defaults
import animation.Easing
import animation.Keyframe
import animation.Segment
import animation.Vector
import animation.spline.SplinePath
import app.payment.OnRedirectDismissed
import app.payment.redirect.PaymentResultAction
import app.payment.RedirectLauncher
import app.redirect.RedirectRequest
import app.redirect.RedirectResult
import app.usecase.PaymentProcessResultUseCase
import auth.AuthLaunchIntent
import auth.TypedArrayWrapper
import browser.CustomTabsHelper
import browser.intent.BrowserIntent
import collection.KeyframeContainer
import collection.SortedKeys
import collection.internal.Preconditions
import app.cardcvv.DelegatingHandler
import colors.params.ToolbarColorParams
import java.net.URI
import result.ResultLauncher
import session.AudioTaskHolder
import tabs.TabIntentBuilder
import warmup.WarmupSession
import app.support.PasscodeScreen
import app.support.PasscodeScreens2

/**
 * Built with a host activity, opens payment redirects in an Auth Tab or a Custom Tab.
 * Built with keyframes, interpolates animation values along them.
 * Each field holds the value of the role chosen by the constructor.
 */
class ClientHolder : RedirectLauncher, Curve {
    /**
     * Redirect role: the host Activity. Curve role: the sorted keyframe timestamps in
     * milliseconds, searched by findEntryForTime.
     */
    @JvmField val hostActivityOrTimestamps: Any
    /**
     * Redirect role: the use case that turns a callback URL into a RedirectResult. Curve role:
     * keyframes keyed by their timestamp in milliseconds.
     */
    @JvmField val processResultUseCaseOrKeyframes: Any
    /**
     * Redirect role: the toolbar color, whose alpha is forced to opaque when intents are built.
     * Curve role: the duration in milliseconds that play time is clamped to.
     */
    @JvmField val toolbarColorOrDuration: Int
    /**
     * Redirect role: the callback that receives every non-success outcome string. Curve role: the
     * easing used for an interval whose starting keyframe has none.
     */
    @JvmField val onRedirectDismissedOrEasing: Any
    /**
     * Redirect role: the session id that a callback URL must carry, also part of the result
     * registry key. Curve role: an IntArray with one mode per timestamp, which prepareSpline fills
     * with zeros.
     */
    @JvmField var expectedSessionIdOrModes: Any?
    @JvmField var redirectPrefixOrTimes: Any?
    @JvmField var customTabCallbacksOrValues: Any? = null
    /**
     * Redirect role: the registered Auth Tab result launcher. Curve role: the scratch FloatArray
     * that spline velocities are written into.
     */
    @JvmField var authTabLauncherOrVelocities: Any? = null
    /**
     * Redirect role: the current Auth Tab lifecycle callbacks. Curve role: the SplinePath; the
     * identity check against Defaults.emptySpline decides between spline and keyframe
     * interpolation.
     */
    @JvmField var authTabCallbacksOrSpline: Any? = null
    /**
     * Redirect role: the optional warmup session, whose presence is logged as warmupActive and
     * passed to TabIntentBuilder. Curve role: the output value vector; while it is null,
     * prepareSpline treats the curve as uninitialized.
     */
    @JvmField var warmupSessionOrValueVector: Any? = null
    /**
     * Redirect role: the optional tab session that supplies the browser package and binder for the
     * Auth Tab intent. Curve role: the output velocity vector.
     */
    @JvmField var tabSessionOrVelocityVector: Any? = null
    /**
     * Redirect role: the navigation callback wrapper whose listener launch sets and clearCallbacks
     * resets. Curve role: the initial value that the current spline was built for.
     */
    @JvmField var navigationCallbackOrLastInitial: Any? = null
    /**
     * Redirect role: the logger that holds per-redirect analytics and formats outcome strings.
     * Curve role: the target value that the current spline was built for.
     */
    @JvmField var eventLoggerOrLastTarget: Any? = null

    /**
     * Redirect-role constructor. The fields left unset here keep their null defaults until launch
     * fills them.
     */
    constructor(
        hostActivity: Activity,
        processResultUseCase: PaymentProcessResultUseCase,
        onRedirectDismissed: OnRedirectDismissed,
        expectedSessionId: String,
        warmupSession: WarmupSession?,
        tabSession: AudioTaskHolder?,
        navigationCallback: FilteredNavigationCallbackWrapper?,
        eventLogger: RedirectEventLogger,
        toolbarColor: Int,
    ) {
        hostActivityOrTimestamps = hostActivity
        processResultUseCaseOrKeyframes = processResultUseCase
        onRedirectDismissedOrEasing = onRedirectDismissed
        expectedSessionIdOrModes = expectedSessionId
        warmupSessionOrValueVector = warmupSession
        tabSessionOrVelocityVector = tabSession
        navigationCallbackOrLastInitial = navigationCallback
        eventLoggerOrLastTarget = eventLogger
        toolbarColorOrDuration = toolbarColor
        redirectPrefixOrTimes = "cko-redirect://redirect-callback/${hostActivity.packageName}"
    }

    /**
     * Curve-role constructor. The value vector, velocity vector and last initial and target values
     * stay null until the first evaluation runs prepareSpline.
     */
    constructor(
        timestamps: SortedKeys,
        keyframes: KeyframeContainer<Keyframe>,
        durationMillis: Int,
        defaultEasing: Easing,
    ) {
        hostActivityOrTimestamps = timestamps
        processResultUseCaseOrKeyframes = keyframes
        toolbarColorOrDuration = durationMillis
        onRedirectDismissedOrEasing = defaultEasing
        // These shared empty defaults are replaced with per-instance arrays when prepareSpline
        // first allocates the vectors.
        expectedSessionIdOrModes = Defaults.emptyInts
        val emptyFloats = Defaults.emptyFloats
        redirectPrefixOrTimes = emptyFloats
        customTabCallbacksOrValues = emptyFloats
        authTabLauncherOrVelocities = emptyFloats
        authTabCallbacksOrSpline = Defaults.emptySpline
    }

    /**
     * Opens request.redirectUrl and arranges for the callback URL to reach handleRedirect with
     * request.resultHandler. When the activity is finishing or destroyed, nothing opens and an
     * error with host_activity_unavailable is reported instead.
     */
    override fun launch(request: RedirectRequest) {
        val eventLogger = eventLoggerOrLastTarget as RedirectEventLogger
        val redirectUrl = request.redirectUrl
        val warmupActive = (warmupSessionOrValueVector as WarmupSession?) != null
        // elapsedRealtime is monotonic. handleRedirect subtracts this value for
        // time_since_redirect_started_ms, and resetting the navigation flags keeps that analytics
        // about this attempt only.
        eventLogger.redirectStartedAt = SystemClock.elapsedRealtime()
        eventLogger.domain = PasscodeScreen.domainOf(redirectUrl)
        eventLogger.warmupActive = warmupActive
        eventLogger.navigationFailed = false
        eventLogger.navigationFinished = false

        val hostActivity = hostActivityOrTimestamps as Activity
        if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
            // The Auth Tab path needs ResultActivity2 because it registers a launcher on that
            // activity's activityResultRegistry; any other activity goes straight to the Custom
            // Tab path.
            val resultActivity = hostActivity as? ResultActivity2
            if (resultActivity != null) {
                // Auth Tab is used only when a browser package is found that supports it.
                val authTabSupported = try {
                    // Any exception while querying the browser counts as unsupported, so the
                    // Custom Tab path is used.
                    val packageName = CustomTabsHelper.getPackageName(hostActivity, emptyList())
                    packageName != null && CustomTabsHelper.isAuthTabSupported(hostActivity, packageName)
                } catch (e: Exception) {
                    false
                }
                if (authTabSupported) {
                    eventLogger.presentation = "auth_tab"
                    // On this path the navigation listener is attached only when a tab session
                    // exists, while the Custom Tab path attaches it when a warmup session exists.
                    if ((tabSessionOrVelocityVector as AudioTaskHolder?) != null) {
                        val navigationCallback = navigationCallbackOrLastInitial as FilteredNavigationCallbackWrapper?
                        if (navigationCallback != null) {
                            navigationCallback.navigationListener = eventLogger::onNavigationEvent
                        }
                    }
                    // This must run before the launch below, because requireNotNull throws if no
                    // launcher is registered.
                    registerAuthTabLauncher(resultActivity, request.resultHandler)
                    val existingCallbacks = authTabCallbacksOrSpline as AuthTabLifecycleCallbacks?
                    if (existingCallbacks != null) {
                        existingCallbacks.application.unregisterActivityLifecycleCallbacks(existingCallbacks)
                    }
                    val app = resultActivity.application
                    val activityClass = resultActivity.javaClass
                    // The callbacks receive the application and the activity class, and forward
                    // any URL they report to handleRedirect with this request's handler.
                    authTabCallbacksOrSpline = AuthTabLifecycleCallbacks(app, activityClass) { url: String ->
                        handleRedirect(url, request.resultHandler)
                    }
                    try {
                        val args = buildAuthTabIntent()
                        val launcher = requireNotNull(authTabLauncherOrVelocities as ResultLauncher?)
                        val uri = Uri.parse(request.redirectUrl)
                        val redirectIntent = args.intent as Intent
                        redirectIntent.data = uri
                        // Set custom scheme for SDK redirect interception (cko-redirect://redirect-callback/...)
                        redirectIntent.putExtra("androidx.browser.auth.extra.REDIRECT_SCHEME", "cko-redirect")
                        // The result arrives in the lambda registered by registerAuthTabLauncher,
                        // which either handles the returned URI or reports a cancellation.
                        launcher.launch(redirectIntent)
                    } catch (e: Exception) {
                        // A failed launch reports launch_failed and then clears the navigation
                        // listener and the PasscodeScreens2 fields.
                        reportLaunchFailure(e, request.redirectUrl) { clearCallbacks() }
                    }
                    // Returning here keeps a Custom Tab from also opening after an Auth Tab launch
                    // or a failed attempt at one.
                    return
                }
            }

            // Reached when the activity is not a ResultActivity2 or when no browser supports Auth
            // Tab.
            eventLogger.presentation = "custom_tab"
            val existingCallbacks = customTabCallbacksOrValues as CustomTabLifecycleCallbacks?
            if (existingCallbacks != null) {
                existingCallbacks.activity.application.unregisterActivityLifecycleCallbacks(existingCallbacks)
            }
            val handler = { url: String -> handleRedirect(url, request.resultHandler) }
            // These are fields on PasscodeScreens2 rather than on this instance, so a later launch
            // from any holder replaces this handler and listener.
            PasscodeScreens2.callerClass = hostActivity.javaClass
            PasscodeScreens2.handler = handler
            PasscodeScreens2.listener = { clearCallbacks() }
            // When this callback invokes its lambda, the outcome is reported as redirect_cancelled
            // through the dismissal callback.
            customTabCallbacksOrValues = CustomTabLifecycleCallbacks(hostActivity) {
                (onRedirectDismissedOrEasing as OnRedirectDismissed).invoke(
                    eventLogger.result("redirect_cancelled", null, null)
                )
            }
            if ((warmupSessionOrValueVector as WarmupSession?) != null) {
                val navigationCallback = navigationCallbackOrLastInitial as FilteredNavigationCallbackWrapper?
                if (navigationCallback != null) {
                    navigationCallback.navigationListener = eventLogger::onNavigationEvent
                }
            }
            try {
                // launchUrl errors, for example when no browser can handle the URI, go to
                // reportLaunchFailure rather than propagating.
                buildCustomTabIntent().launchUrl(hostActivity, Uri.parse(request.redirectUrl))
            } catch (e: Exception) {
                reportLaunchFailure(e, request.redirectUrl) { clearCallbacks() }
            }
            // Falling through from here reports that the host activity is unavailable.
            return
        }
        (onRedirectDismissedOrEasing as OnRedirectDismissed).invoke(
            eventLogger.result("error", "host_activity_unavailable", null)
        )
    }

    /**
     * Builds the Auth Tab launch intent. With a tab session, it pins the intent to that session's
     * browser package and attaches its binder; without one, it still puts a SESSION extra holding
     * a null binder. The toolbar color is carried in the default color bundle, which is merged
     * into the intent last.
     */
    fun buildAuthTabIntent(): AuthLaunchIntent {
        // Setting the alpha byte makes the color opaque; for example, 0x003366CC becomes
        // 0xFF3366CC, so a color with zero alpha still shows.
        val toolbarColor = toolbarColorOrDuration or 0xFF000000.toInt()
        val colorScheme = DelegatingHandler(16, toolbarColor)
        val builder = TypedArrayWrapper(19)
        val intent = builder.intent as Intent
        val colorBundle = Bundle()
        val schemeColor = colorScheme.toolbarColor as Int?
        if (schemeColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", schemeColor)
        }
        builder.defaultColorBundle = colorBundle

        val tabSession = tabSessionOrVelocityVector as AudioTaskHolder?
        if (tabSession != null) {
            intent.setPackage((tabSession.componentName as ComponentName).packageName)
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", tabSession.binder as IBinder?)
            intent.putExtras(sessionBundle)
        }
        intent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true)
        // The SESSION extra is added even without a session, holding a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(sessionBundle)
        }
        intent.putExtras(Bundle())
        val defaultColors = builder.defaultColorBundle as Bundle?
        if (defaultColors != null) {
            // The color bundle is merged last, so its TOOLBAR_COLOR entry is set after every other
            // extra.
            intent.putExtras(defaultColors)
        }
        return AuthLaunchIntent(19, intent)
    }

    /**
     * Replaces any earlier launcher with a new one keyed by the session id. A non-null result URI
     * goes to handleRedirect, and a null one is reported as redirect_cancelled.
     */
    fun registerAuthTabLauncher(activity: ResultActivity2, resultHandler: PaymentResultAction) {
        (authTabLauncherOrVelocities as ResultLauncher?)?.unregister()
        authTabLauncherOrVelocities = activity.activityResultRegistry.register(
            "cko_auth_tab_redirect_${expectedSessionIdOrModes as String}",
            f0_2(5)
        ) { resultUri ->
            if (resultUri != null) {
                handleRedirect(resultUri.toString(), resultHandler)
            } else {
                (onRedirectDismissedOrEasing as OnRedirectDismissed).invoke(
                    (eventLoggerOrLastTarget as RedirectEventLogger).result("redirect_cancelled", null, null)
                )
            }
        }
    }

    /**
     * Reports a launch failure through the dismissal callback as error/launch_failed with a short
     * description, then runs onFailed. The message is "SimpleName: message", or just the class
     * name when the message is null or blank.
     */
    fun reportLaunchFailure(exception: Exception, uri: String, onFailed: () -> Unit) {
        val message = exception.message?.takeIf { !it.isBlank() }?.let { "${exception.javaClass.simpleName}: $it" }
            ?: exception.javaClass.simpleName
        // Scheme, host and path only; the query is left out.
        var urlSummary = "unknown"
        try {
            val u = URI(uri)
            val scheme = u.scheme?.lowercase()
            val host = u.host?.takeIf { it.isNotEmpty() }
            if (scheme != null && host != null) {
                val builder = StringBuilder()
                builder.append(scheme)
                builder.append("://")
                builder.append(host)
                val path = u.path?.takeIf { it.isNotEmpty() }
                if (path != null) {
                    builder.append(path)
                }
                urlSummary = builder.toString()
            }
        } catch (_: Exception) {
        }
        val toLog = "$message url=$urlSummary"
        (onRedirectDismissedOrEasing as OnRedirectDismissed).invoke(
            (eventLoggerOrLastTarget as RedirectEventLogger).result("error", "launch_failed", toLog)
        )
        // onFailed runs after the outcome has been reported.
        onFailed()
    }

    /**
     * Builds the Custom Tab intent, taking the warmup session if there is one. It sets title
     * visibility, an opaque toolbar color and the share state, and turns off the share menu item,
     * the star button and the download button.
     */
    fun buildCustomTabIntent(): BrowserIntent {
        val toolbarColor = toolbarColorOrDuration or 0xFF000000.toInt()
        val colorScheme = ToolbarColorParams(16, toolbarColor)
        val builder = TabIntentBuilder(warmupSessionOrValueVector as WarmupSession?)
        val intent = builder.intent as Intent
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        val colorBundle = Bundle()
        val schemeColor = colorScheme.toolbarColor as Int?
        if (schemeColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", schemeColor)
        }
        builder.defaultColorBundle = colorBundle
        builder.shareState = 2
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
        intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
        intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true)
        return builder.build()
    }

    /**
     * Detaches the navigation listener and nulls the PasscodeScreens2 handler, caller class and
     * listener. A repeated call sets the same fields to null again.
     */
    fun clearCallbacks() {
        val navigationCallback = navigationCallbackOrLastInitial as FilteredNavigationCallbackWrapper?
        if (navigationCallback != null) {
            navigationCallback.navigationListener = null
        }
        PasscodeScreens2.handler = null
        PasscodeScreens2.callerClass = null
        PasscodeScreens2.listener = null
    }

    /** Index of the last keyframe at or before [timeMillis], or -1 before the first one. */
    fun findEntryForTime(timeMillis: Int): Int {
        val timestamps = hostActivityOrTimestamps as SortedKeys
        var high = timestamps.size
        // An empty timestamp list throws, so a curve needs at least one keyframe timestamp.
        if (high <= 0) {
            Preconditions.throwIndexOutOfBounds("")
        }
        high--
        var low = 0
        var index = 0
        // Binary search. An exact hit leaves index on the match; a miss sets index to
        // -(insertionPoint + 1).
        while (true) {
            if (low > high) {
                low++
                index = -low
                break
            }
            index = (low + high) ushr 1
            val value = timestamps.content[index]
            if (value < timeMillis) {
                low = index + 1
                continue
            }
            if (value <= timeMillis) {
                break
            }
            high = index - 1
        }
        // A miss maps to insertionPoint - 1, the keyframe before the time. For [0, 100, 300] and
        // 150, the search ends with low 2 and high 1, so index is -3 and the result is 1. A time
        // before 0 gives index -1, which is returned unchanged.
        if (index < -1) {
            return -(index + 2)
        }
        return index
    }

    /**
     * Converts nanoseconds to milliseconds and clamps the result to [0, duration]. An exact
     * keyframe returns its vector; otherwise the two ends return the target or initial value, and
     * other times are evaluated on the spline or between keyframes. With a 500 ms duration,
     * 750000000 ns becomes 500 ms and returns targetValue unless a keyframe sits at 500.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Vector,
        targetValue: Vector,
        initialVelocity: Vector,
    ): Vector {
        var startValue = initialValue
        var endValue = targetValue
        val timestamps = hostActivityOrTimestamps as SortedKeys
        var playTimeMillis = playTimeNanos / 1000000L
        val duration = toolbarColorOrDuration
        val durationMillis = duration.toLong()
        if (playTimeMillis < 0L) {
            playTimeMillis = 0L
        }
        val timeMillis = (if (playTimeMillis <= durationMillis) playTimeMillis else durationMillis).toInt()
        val keyframes = processResultUseCaseOrKeyframes as KeyframeContainer<*>
        val keyframe = keyframes.get(timeMillis) as Keyframe?
        if (keyframe != null) {
            return keyframe.vector
        }
        if (timeMillis >= duration) {
            return targetValue
        }
        if (timeMillis <= 0) {
            return initialValue
        }
        // The returned valueVector is the same instance on every call and is overwritten each
        // time, so a caller that keeps an earlier result sees it change.
        prepareSpline(initialValue, targetValue, initialVelocity)
        val valueVector = (warmupSessionOrValueVector as Vector?)!!
        if ((authTabCallbacksOrSpline as SplinePath) !== Defaults.emptySpline) {
            // The spline is evaluated in eased seconds, matching the times that prepareSpline
            // stores as milliseconds divided by 1000.
            val time = getEasedTime(findEntryForTime(timeMillis), timeMillis, false)
            val values = customTabCallbacksOrValues as FloatArray
            @Suppress("UNCHECKED_CAST")
            val arcs = (authTabCallbacksOrSpline as SplinePath).segments as Array<Array<Segment>>
            var arcIndex = arcs.size - 1
            var boundary = arcs[0][0].startTime
            val endTime = arcs[arcIndex][0].endTime
            val length = values.size
            // Inside the spline range, rows are scanned in order until one has a segment ending at
            // or after the time. Each pair of values is handled by one segment of that row.
            if (!(time < boundary) && !(time > endTime)) {
                var found = false
                for (row in arcs.indices) {
                    var valueIndex = 0
                    var segmentIndex = 0
                    while (valueIndex < length - 1) {
                        val arc = arcs[row][segmentIndex]
                        if (time <= arc.endTime) {
                            if (arc.isLinear) {
                                // Linear interpolation: with startTime 0 and inverseDuration 2, a
                                // time of 0.2 gives progress 0.4, so x = startX + 0.4 * (endX -
                                // startX).
                                val progress = (time - arc.startTime) * arc.inverseDuration
                                values[valueIndex] = (arc.endX - arc.startX) * progress + arc.startX
                                values[valueIndex + 1] = (arc.endY - arc.startY) * progress + arc.startY
                            } else {
                                // setPoint updates the segment's angle for the time, and the point
                                // is the center plus the radius times the sine and cosine.
                                arc.setPoint(time)
                                values[valueIndex] = arc.radiusX * arc.sinAngle + arc.centerX
                                values[valueIndex + 1] = arc.radiusY * arc.cosAngle + arc.centerY
                            }
                            found = true
                        }
                        valueIndex += 2
                        segmentIndex++
                    }
                    if (found) {
                        break
                    }
                }
            } else {
                // Outside the spline: extrapolate from the nearest end along its slope.
                if (time > endTime) {
                    // Past the end, extrapolation starts from the last row at its end time; before
                    // the start, it starts from the first row at its start time, so offset is
                    // negative.
                    boundary = endTime
                } else {
                    arcIndex = 0
                }
                val offset = time - boundary
                var valueIndex = 0
                var segmentIndex = 0
                while (valueIndex < length - 1) {
                    val arc = arcs[arcIndex][segmentIndex]
                    if (arc.isLinear) {
                        val progress = (boundary - arc.startTime) * arc.inverseDuration
                        // For linear segments, centerX and centerY act as the slope, the same
                        // values getVelocityFromNanos returns as their velocity.
                        values[valueIndex] = offset * arc.centerX + ((arc.endX - arc.startX) * progress + arc.startX)
                        values[valueIndex + 1] = offset * arc.centerY + ((arc.endY - arc.startY) * progress + arc.startY)
                    } else {
                        arc.setPoint(boundary)
                        val x = arc.radiusX * arc.sinAngle + arc.centerX
                        values[valueIndex] = arc.dx() * offset + x
                        val y = arc.radiusY * arc.cosAngle + arc.centerY
                        values[valueIndex + 1] = arc.dy() * offset + y
                    }
                    valueIndex += 2
                    segmentIndex++
                }
            }
            // The scratch array is copied into the shared output vector index by index.
            for (index in values.indices) {
                valueVector.set(values[index], index)
            }
            return valueVector
        }
        // Keyframe path: each component is start + fraction * (end - start), using the eased
        // fraction of the current interval. Missing keyframes fall back to initialValue or
        // targetValue; for example, with linear easing at 250 of [0, 1000], the result is 0.75 *
        // start + 0.25 * end.
        val index = findEntryForTime(timeMillis)
        val fraction = getEasedTime(index, timeMillis, true)
        startValue = (keyframes.get(timestamps.get(index)) as Keyframe?)?.vector ?: startValue
        endValue = (keyframes.get(timestamps.get(index + 1)) as Keyframe?)?.vector ?: endValue
        val size = valueVector.size()
        for (i in 0 until size) {
            val start = startValue.get(i)
            valueVector.set(endValue.get(i) * fraction + (1 - fraction) * start, i)
        }
        return valueVector
    }

    /**
     * There is no start delay, so play time maps directly onto the keyframes.
     */
    override fun getDelayMillis(): Int {
        return 0
    }

    /**
     * Eased time in seconds for [timeMillis] within the interval starting at keyframe [index],
     * or only the eased fraction of that interval when [fractionOnly] is set.
     */
    fun getEasedTime(index: Int, timeMillis: Int, fractionOnly: Boolean): Float {
        val timestamps = hostActivityOrTimestamps as SortedKeys
        val time: Float
        // At or after the last timestamp, there is no interval to ease, so the raw time is
        // converted to seconds.
        if (index >= timestamps.size - 1) {
            time = timeMillis.toFloat()
        } else {
            val start = timestamps.get(index)
            val end = timestamps.get(index + 1)
            // At the start of an interval, the time is returned as is, without calling the easing.
            if (timeMillis == start) {
                time = start.toFloat()
            } else {
                val span = end - start
                val keyframe = (processResultUseCaseOrKeyframes as KeyframeContainer<*>).get(start) as Keyframe?
                val easing = keyframe?.easing ?: (onRedirectDismissedOrEasing as Easing)
                val spanMillis = span.toFloat()
                // Example: for an interval from 100 to 300 with linear easing, time 200 gives 0.5.
                // Fraction-only returns 0.5; otherwise the result is 300 - 100 = 200 ms span times
                // 0.5 plus 100, which is 200 ms and becomes 0.2 seconds below.
                val eased = easing.transform((timeMillis - start) / spanMillis)
                if (fractionOnly) {
                    return eased
                }
                time = spanMillis * eased + start
            }
        }
        // Float divided by Long gives Float, so the result is in seconds with fractions kept.
        return time / 1000L
    }

    override fun getDurationMillis(): Int {
        return toolbarColorOrDuration
    }

    /**
     * Play time is clamped to [0, duration]. With a spline, velocities are read from the segments;
     * otherwise they are estimated by finite difference over one millisecond.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Vector,
        targetValue: Vector,
        initialVelocity: Vector,
    ): Vector {
        var playTimeMillis = playTimeNanos / 1000000L
        var clampedMillis = toolbarColorOrDuration.toLong()
        if (playTimeMillis < 0L) {
            playTimeMillis = 0L
        }
        if (playTimeMillis <= clampedMillis) {
            clampedMillis = playTimeMillis
        }
        if (clampedMillis < 0L) {
            return initialVelocity
        }
        prepareSpline(initialValue, targetValue, initialVelocity)
        // This vector is created by prepareSpline on first use and reused on every call.
        val velocityVector = (tabSessionOrVelocityVector as Vector?)!!
        if ((authTabCallbacksOrSpline as SplinePath) !== Defaults.emptySpline) {
            val timeMillis = clampedMillis.toInt()
            var time = getEasedTime(findEntryForTime(timeMillis), timeMillis, false)
            val velocities = authTabLauncherOrVelocities as FloatArray
            @Suppress("UNCHECKED_CAST")
            val arcs = (authTabCallbacksOrSpline as SplinePath).segments as Array<Array<Segment>>
            val startTime = arcs[0][0].startTime
            var clampedTime = arcs[arcs.size - 1][0].endTime
            // The time is clamped into the spline range, so outside it this returns the velocity
            // at the nearest end, while value evaluation extrapolates.
            if (time < startTime) {
                time = startTime
            }
            if (!(time > clampedTime)) {
                clampedTime = time
            }
            val length = velocities.size
            var found = false
            for (row in arcs.indices) {
                var valueIndex = 0
                var segmentIndex = 0
                while (valueIndex < length - 1) {
                    val arc = arcs[row][segmentIndex]
                    if (clampedTime <= arc.endTime) {
                        if (arc.isLinear) {
                            // A linear segment has constant velocity, taken from centerX and
                            // centerY.
                            velocities[valueIndex] = arc.centerX
                            velocities[valueIndex + 1] = arc.centerY
                        } else {
                            arc.setPoint(clampedTime)
                            velocities[valueIndex] = arc.dx()
                            velocities[valueIndex + 1] = arc.dy()
                        }
                        found = true
                    }
                    valueIndex += 2
                    segmentIndex++
                }
                if (found) {
                    break
                }
            }
            for (index in velocities.indices) {
                velocityVector.set(velocities[index], index)
            }
            return velocityVector
        }
        // Values 1 ms apart are subtracted and scaled to units per second; for example, 10.0 and
        // 10.05 give 50.
        val before = getValueFromNanos((clampedMillis - 1L) * 1000000L, initialValue, targetValue, initialVelocity)
        val after = getValueFromNanos(clampedMillis * 1000000L, initialValue, targetValue, initialVelocity)
        val size = before.size()
        for (index in 0 until size) {
            velocityVector.set((after.get(index) - before.get(index)) * 1000.0f, index)
        }
        return velocityVector
    }

    /**
     * Checks a returned URL in order: the prefix, then the session id query parameter, then
     * whether the use case recognized a result. Each rejection logs "Redirect Custom Tab error"
     * with pipe-joined analytics and reports an outcome through the dismissal callback. Every path
     * ends with clearCallbacks.
     */
    fun handleRedirect(uriString: String, resultHandler: PaymentResultAction) {
        val onRedirectDismissed = onRedirectDismissedOrEasing as OnRedirectDismissed
        val eventLogger = eventLoggerOrLastTarget as RedirectEventLogger
        val session = eventLogger.sessionId
        val logger = eventLogger.logger
        // Only URLs under the prefix built in the constructor are accepted; any other URL is
        // logged as unexpected_redirect.
        if (!uriString.startsWith(redirectPrefixOrTimes as String)) {
            val analytics = EventParams(2)
            analytics.put(eventLogger.presentation, "presentation")
            analytics.put("unexpected_redirect", "type")
            analytics.put(eventLogger.domain, "domain")
            analytics.put(PasscodeScreen.domainOf(uriString), "redirect_domain")
            analytics.put(eventLogger.warmupActive, "warmup_active")
            val startedAt = eventLogger.redirectStartedAt
            // Milliseconds since launch, or 0 when launch never stored a start time.
            analytics.put(if (startedAt > 0L) SystemClock.elapsedRealtime() - startedAt else 0L, "time_since_redirect_started_ms")
            analytics.put(eventLogger.navigationFailed, "navigation_failed")
            analytics.put(eventLogger.navigationFinished, "navigation_finished")
            val auxiliary = analytics.entries.joinToString("|")
            val attrsValue = "type=unexpected_redirect|domain=${eventLogger.domain}"
            logger.reportError("Redirect Custom Tab error", session, attrsValue, auxiliary)
            onRedirectDismissed.invoke(eventLogger.result("unexpected_redirect_url", null, null))
            clearCallbacks()
            return
        }
        // The result is computed before the session check so that a mismatch can still report its
        // outcome as success, failure or unrecognized.
        val redirectResult = (processResultUseCaseOrKeyframes as PaymentProcessResultUseCase).process(uriString) as RedirectResult?
        val redirectUriSessionId = runCatching {
            Uri.parse(uriString).getQueryParameter("cko-payment-session-id")
        }.getOrNull()
        // For example, if the expected id is ps_1 and the URL carries cko-payment-session-id=ps_2,
        // the outcome is rejected/session_id_mismatch and the result handler is never called.
        val matchesCurrentSession = redirectUriSessionId != null && redirectUriSessionId == (expectedSessionIdOrModes as String)
        if (!matchesCurrentSession) {
            val outcome = when (redirectResult) {
                RedirectResult.Success -> "success"
                is RedirectResult.Failure -> "failure"
                null -> "unrecognized"
            }
            val analytics = EventParams(2)
            analytics.put(eventLogger.presentation, "presentation")
            analytics.put("session_id_mismatch", "type")
            analytics.put(outcome, "outcome")
            analytics.put(eventLogger.domain, "domain")
            analytics.put(PasscodeScreen.domainOf(uriString), "redirect_domain")
            analytics.put(eventLogger.warmupActive, "warmup_active")
            val startedAt = eventLogger.redirectStartedAt
            analytics.put(if (startedAt > 0L) SystemClock.elapsedRealtime() - startedAt else 0L, "time_since_redirect_started_ms")
            analytics.put(eventLogger.navigationFailed, "navigation_failed")
            analytics.put(eventLogger.navigationFinished, "navigation_finished")
            val auxiliary = analytics.entries.joinToString("|")
            val attrsValue = "type=session_id_mismatch|outcome=$outcome|domain=${eventLogger.domain}"
            logger.reportError("Redirect Custom Tab error", session, attrsValue, auxiliary)
            onRedirectDismissed.invoke(eventLogger.result("rejected", "session_id_mismatch", null))
            clearCallbacks()
            return
        }
        // A success passes an empty string to the result handler, while a failure passes the
        // logger's "failure" result. A URL that the use case did not recognize goes to the
        // dismissal callback as unrecognized_redirect.
        if (redirectResult != null) {
            resultHandler.invoke(
                redirectResult,
                if (redirectResult is RedirectResult.Failure) eventLogger.result("failure", null, null) else ""
            )
        } else {
            onRedirectDismissed.invoke(eventLogger.result("unrecognized_redirect", null, null))
        }
        clearCallbacks()
    }

    /** Creates the working vectors and, when a spline is in use, rebuilds it for new start and end values. */
    fun prepareSpline(initialValue: Vector, targetValue: Vector, initialVelocity: Vector) {
        val keyframes = processResultUseCaseOrKeyframes as KeyframeContainer<*>
        val timestamps = hostActivityOrTimestamps as SortedKeys
        val requiresSpline = (authTabCallbacksOrSpline as SplinePath) !== Defaults.emptySpline
        // Runs once per instance: it creates the output vectors from the inputs, converts
        // timestamps to seconds (for example [0, 250, 500] ms becomes [0, 0.25, 0.5]) and fills
        // the modes with zeros.
        if ((warmupSessionOrValueVector as Vector?) == null) {
            warmupSessionOrValueVector = initialValue.newVector()
            tabSessionOrVelocityVector = initialVelocity.newVector()
            val timeCount = timestamps.size
            val times = FloatArray(timeCount)
            for (index in 0 until timeCount) {
                times[index] = timestamps.get(index).toFloat() / 1000L
            }
            redirectPrefixOrTimes = times
            val modeCount = timestamps.size
            val modes = IntArray(modeCount)
            for (index in 0 until modeCount) {
                keyframes.get(timestamps.get(index))
                modes[index] = 0
            }
            expectedSessionIdOrModes = modes
        }
        // Returns early when no spline is in use, or when the spline was already built for initial
        // and target values that compare equal with ==.
        if (!requiresSpline ||
            (authTabCallbacksOrSpline as SplinePath) !== Defaults.emptySpline &&
            (navigationCallbackOrLastInitial as Vector?) == initialValue &&
            (eventLoggerOrLastTarget as Vector?) == targetValue
        ) {
            return
        }
        navigationCallbackOrLastInitial = initialValue
        eventLoggerOrLastTarget = targetValue
        // The dimension is rounded up to an even number, since segments take values in x and y
        // pairs; a size of 3 gets a padding of 1, giving 4.
        val padding = initialValue.size() % 2
        val dimension = initialValue.size() + padding
        customTabCallbacksOrValues = FloatArray(dimension)
        authTabLauncherOrVelocities = FloatArray(dimension)
        val count = timestamps.size
        val points = Array(count) { index ->
            val timestamp = timestamps.get(index)
            val keyframe = keyframes.get(timestamp) as Keyframe?
            val point: FloatArray
            // A timestamp of 0 without a keyframe takes the initial value, and a timestamp equal
            // to the duration without a keyframe takes the target value. Any other timestamp must
            // have a keyframe, or the !! throws.
            if (timestamp == 0 && keyframe == null) {
                point = FloatArray(dimension)
                for (i in 0 until dimension) {
                    point[i] = initialValue.get(i)
                }
            } else if (timestamp == toolbarColorOrDuration && keyframe == null) {
                point = FloatArray(dimension)
                for (i in 0 until dimension) {
                    point[i] = targetValue.get(i)
                }
            } else {
                val vector = keyframe!!.vector
                point = FloatArray(dimension)
                for (i in 0 until dimension) {
                    point[i] = vector.get(i)
                }
            }
            point
        }
        // Stores the new spline, built from the zero modes, the times in seconds and one point per
        // timestamp.
        authTabCallbacksOrSpline = SplinePath(
            expectedSessionIdOrModes as IntArray,
            redirectPrefixOrTimes as FloatArray,
            points
        )
    }
}
