/*
 * Draws a spinning, tinted icon and formats messages that tolerate mismatched arguments. The
 * composable reads an angle from an infinite transition and applies it as a layer rotation on an
 * image. The formatter fills each "%s" in order with the next argument and passes each value
 * through lenientToString, so a failing toString still yields text. MessageFormatter forwards to
 * the top-level formatter unchanged.
 */
package app.support

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image as ChallengeCard
import java.util.logging.Logger

@Composable
fun loadingIndicator(resource: Int, color: Color) {
    val loadingVector = painterResource(resource)
    // The transition is remembered, so the same animation continues across recompositions instead
    // of restarting.
    val infiniteTransition = rememberInfiniteTransition()
    // Runs 0 to 360 degrees every 1000 ms; infiniteRepeatable restarts from 0 each cycle, giving
    // one full turn per second.
    val angle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = keyframes { durationMillis = 1000 },
        ),
    )

    // The angle is read inside the graphicsLayer block, so each frame updates only the layer's
    // rotation; the tint replaces the icon's own colours with the given colour.
    ChallengeCard(
        painter = loadingVector,
        contentDescription = "",
        modifier = Modifier
            .padding(start = 8.dp)
            .graphicsLayer { rotationZ = angle.value },
        colorFilter = ColorFilter.tint(color)
    )
}

/**
 * For example, ("a %s b %s", 1) gives "a 1 b %s", and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
 */
fun lenientFormat(
    template: String,
    vararg args: Any?
): String {
    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(
        template.length + 16 * args.size
    )
    // Marks the end of the last consumed placeholder, so substituted text is never rescanned for
    // "%s".
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(lenientToString(args[i]))
        // Skips the two characters of "%s".
        templateStart = placeholderStart + 2
        i++
    }
    // Appends the rest of the template, including any placeholders left without arguments.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        // Arguments beyond the placeholders are kept rather than dropped, listed after the text in
        // brackets.
        builder.append(" [")
        builder.append(lenientToString(args[i++]))
        while (i < args.size) {
            builder.append(", ")
            builder.append(lenientToString(args[i++]))
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Null becomes "null". A toString that throws an Exception is logged at WARNING and yields
 * "<Class@hexhash threw ExceptionClass>"; an Error is not caught.
 */
private fun lenientToString(o: Any?): String {
    return if (o == null) {
        "null"
    } else try {
        o.toString()
    } catch (e: java.lang.Exception) {
        // Default toString() behavior - see Object.toString()
        val objectToString =
            o.javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(o))
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                java.util.logging.Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString"
                , e
            )
        "<" + objectToString + " threw " + e.javaClass.name + ">"
    }
}

/** [lenientFormat] as the query checks call it. */
object MessageFormatter {
    /**
     * The spread operator passes the arguments on as separate varargs rather than as one array.
     */
    fun lenientFormat(template: String, vararg args: Any?): String = app.support.lenientFormat(template, *args)
}
