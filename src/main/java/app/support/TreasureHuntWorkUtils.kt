/*
 * Builds a treasure-hunt catch result screen in Compose, and provides helpers that turn stored
 * ints and byte arrays into WorkManager types and back. showCatchScreen draws a scrim, decorative
 * images and a rounded card, then passes every argument on to showCatchResult. That function lays
 * out the title, optional subtitle, image, optional reward row, description and button;
 * showRewardRow is private and is called only from there. The image size and the reward row's
 * offset both come from the same elevation value, so they move together. The converters keep no
 * state, and the int mappings throw IllegalArgumentException for codes they do not know.
 */
@file:JvmName("TreasureHuntWorkUtils")

package app.support

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.ui.button.PlainButton
import app.ui.theme.ThemeHost
import androidx.compose.ui.unit.Constraints
import androidx.work.BackoffPolicy
import androidx.work.Constraints.ContentUriTrigger
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequest28
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.LinkedHashSet
import kotlin.math.roundToInt

/**
 * Card body of the catch screen; every text and the button carry test tags so UI tests can find
 * them.
 */
@Composable
internal fun showCatchResult(
    title: String,
    subtitle: String?,
    image: ResourceId,
    description: AnnotatedString,
    rewardTitle: String?,
    rewardValue: String?,
    buttonTitle: String,
    elevation: Float,
    onButtonClick: () -> Unit,
) {
    // Scrolls vertically, so a long description stays reachable inside the fixed-width card
    // instead of being cut off.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        AppText(
            text = title.uppercase(),
            modifier = Modifier
                .padding(16.dp)
                .testTag("treasure_hunt_catch_result_title"),
            style = ThemeHost.typographyProvider.current.heading30,
        )
        ColumnDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // With no subtitle, an 8dp spacer keeps some gap under the divider; a present subtitle
        // gets 15.5dp top and 0.5dp bottom padding instead.
        if (subtitle == null) {
            Spacer(height = 8.dp)
        } else {
            AppText(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 16.dp, top = 15.5.dp, end = 16.dp, bottom = 0.5.dp)
                    .testTag("treasure_hunt_catch_result_subtitle"),
                style = ThemeHost.typographyProvider.current.subtitle22,
            )
        }
        // Box stacks its children, so the reward row and the image share the same area and the
        // image, added later, is drawn above the row.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The row is shown only when both title and value are non-null; one of them alone
            // shows nothing.
            if (rewardTitle != null && rewardValue != null) {
                // Passes how far elevation exceeds the default 160; with elevation 200 this is 40,
                // so the row moves down 40dp as the image grows 40dp.
                showRewardRow(rewardTitle, rewardValue, elevation - 160)
            }
            // The image is square with side elevation in dp, so the default 160f gives a 160dp
            // image.
            ResourceImage(
                image,
                Modifier
                    .padding(top = 5.5.dp)
                    .size(elevation.dp)
                    .align(Alignment.TopCenter),
            )
        }
        AppText(
            text = description,
            modifier = Modifier
                .padding(16.dp)
                .testTag("treasure_hunt_catch_result_description"),
            style = ThemeHost.typographyProvider.current.subtitle22,
        )
        PlainButton(
            modifier = Modifier
                .padding(16.dp)
                .testTag("treasure_hunt_catch_result_button"),
            text = buttonTitle,
            colors = ButtonDefaults.buttonColors(
                containerColor = ThemeHost.colorsProvider.current.primary,
                contentColor = ThemeHost.colorsProvider.current.onPrimary,
            ),
            onClick = { onButtonClick() },
        )
    }
}

/**
 * Reward pill placed below the image; its top padding is 149 plus the offset it receives, so
 * offset 0 puts it 149dp from the top.
 */
@Composable
private fun BoxScope.showRewardRow(
    title: String,
    value: String,
    elevation: Float,
) {
    // Clipped to 16dp rounded corners and at least 164dp wide, centred horizontally in the parent
    // Box.
    Box(
        modifier = Modifier
            .padding(top = (149 + elevation).dp)
            .clip(RoundedCornerShape(16.dp))
            .align(Alignment.TopCenter)
            .widthIn(min = 164.dp),
    ) {
        // matchParentSize makes the badge take the Box's size after the Row is measured, so the
        // badge acts as the pill's background behind the text.
        IconBadge(
            Modifier
                .size(62.dp, 36.dp)
                .matchParentSize()
                .align(Alignment.Center),
            ThemeHost.colorsProvider.current.accent,
            ResourceId(2131231422),
            iconPadding = 16.dp,
            tint = ThemeHost.colorsProvider.current.onPrimary,
            scale = 1.8f,
        )
        // The Row is drawn after the badge, so the icon and texts appear on top of it and set the
        // pill's size.
        Row(modifier = Modifier.align(Alignment.CenterStart)) {
            ResourceImage(
                ResourceId(2131231095),
                Modifier
                    .padding(4.dp)
                    .size(28.dp)
                    .align(Alignment.CenterVertically),
            )
            AppText(
                text = title.uppercase(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("treasure_hunt_catch_result_reward_title"),
                style = ThemeHost.typographyProvider.current.smallLabel,
            )
            // End padding of 12dp keeps the value clear of the pill's rounded right edge.
            AppText(
                text = value,
                modifier = Modifier
                    .padding(start = 4.dp, end = 12.dp)
                    .align(Alignment.CenterVertically)
                    .testTag("treasure_hunt_catch_result_reward_value"),
                style = ThemeHost.typographyProvider.current.subtitle22,
            )
        }
    }
}

/**
 * Full-screen wrapper; the default elevation 160f gives a 160dp image and a reward row 149dp from
 * the card's content top.
 */
@Composable
fun showCatchScreen(
    title: String,
    subtitle: String? = null,
    image: ResourceId,
    description: AnnotatedString,
    rewardTitle: String?,
    rewardValue: String?,
    buttonTitle: String,
    elevation: Float = 160f,
    onButtonClick: () -> Unit,
) {
    // The scrim colour fills the area behind everything else; later children in this Box are drawn
    // on top.
    Box(modifier = Modifier.background(ThemeHost.colorsProvider.current.scrim)) {
        ZoomableContent()
        // Decorative images pass null as content description, so accessibility services skip them;
        // the offsets shift them partly outside their aligned corners.
        Image(
            painterResource(2131231557),
            null,
            Modifier
                .statusBarsPadding()
                .size(135.dp)
                .offset((-40).dp, 80.dp),
        )
        Image(
            painterResource(2131231558),
            null,
            Modifier
                .navigationBarsPadding()
                .size(173.dp)
                .align(Alignment.BottomEnd)
                .offset(62.dp, (-8).dp),
        )
        Image(
            painterResource(2131231558),
            null,
            Modifier
                .navigationBarsPadding()
                .size(80.dp)
                .align(Alignment.TopEnd)
                .offset(13.dp, 132.dp),
        )
        // Rotation is applied after the offset, so the image turns 35 degrees around its own
        // centre at the shifted position.
        Image(
            painterResource(2131231557),
            null,
            Modifier
                .statusBarsPadding()
                .size(76.dp)
                .offset((-13).dp, 616.dp)
                .rotate(35f),
        )
        // Keeps the card clear of the status and navigation bars plus a 16dp margin, and centres
        // it vertically.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .statusBarsPadding()
                .padding(16.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The card takes the full available width with a rounded surface background; its
            // height follows showCatchResult's content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeHost.colorsProvider.current.surface, RoundedCornerShape(16.dp)),
            ) {
                showCatchResult(
                    title = title,
                    subtitle = subtitle,
                    image = image,
                    description = description,
                    rewardTitle = rewardTitle,
                    rewardValue = rewardValue,
                    buttonTitle = buttonTitle,
                    elevation = elevation,
                    onButtonClick = onButtonClick,
                )
            }
        }
    }
}

// Format: an entry count, then per entry the URI text and its descendants flag.
fun deserializeContentUriSet(bytes: ByteArray): LinkedHashSet<ContentUriTrigger> {
    // Empty input returns this empty set with no stream opened; the set keeps the order in which
    // entries were read.
    val set = LinkedHashSet<ContentUriTrigger>()
    if (bytes.isEmpty()) {
        return set
    } else {
        ByteArrayInputStream(bytes).use { inputStream ->
            try {
                // Any IOException while opening or reading is printed and swallowed, so truncated
                // data yields the entries read before the failure.
                ObjectInputStream(inputStream).use { objectInputStream ->
                    var i = 0
                    val size = objectInputStream.readInt()
                    // A count of zero or less skips the loop and leaves the set empty.
                    while (i < size) {
                        val uri = Uri.parse(objectInputStream.readUTF())
                        val isTriggeredForDescendants = objectInputStream.readBoolean()
                        set.add(ContentUriTrigger(uri, isTriggeredForDescendants))
                        i++
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return set
}

/**
 * Builds new Compose Constraints. It picks an upper bound, rounds factor, clamps the result
 * between minWidth and that bound, and returns Constraints(0, result, 0, the input's maxHeight).
 */
fun calculateBackoffDelay(
    currentDelayMillis: Constraints,
    isBackoffPolicySet: Boolean,
    retryCount: Int,
    factor: Float,
): Constraints {
    // The input's maxWidth is the bound only if the flag is set or retryCount is 2, 4 or 5, and
    // maxWidth is bounded; otherwise the bound is Int.MAX_VALUE.
    val backoffPolicyOrDefault =
        if (isBackoffPolicySet || retryCount == 2 || retryCount == 4 || retryCount == 5) {
            if (currentDelayMillis.hasBoundedWidth)
                currentDelayMillis.maxWidth
            else
                Int.Companion.MAX_VALUE
        } else Int.Companion.MAX_VALUE

    // maxHeight passes through unchanged, including an unbounded value.
    val maxBackoffInMillis = currentDelayMillis.maxHeight
    // When minWidth gives exactly the chosen value, that value is used as is without rounding
    // factor into the range.
    val initialBackoffInMillis =
        if (currentDelayMillis.minWidth == backoffPolicyOrDefault) backoffPolicyOrDefault
        else factor.roundToInt().coerceIn(
            currentDelayMillis.minWidth,
            backoffPolicyOrDefault
        )
    // Example: minWidth 10, maxWidth 100, retryCount 2, factor 42.6 rounds to 43, which lies in
    // 10..100, giving Constraints(0, 43, 0, maxHeight); factor 250f would clamp to 100.
    return Constraints(0, initialBackoffInMillis, 0, maxBackoffInMillis)
}

/**
 * Codes 0 and 1 are the only accepted values; any other throws.
 */
fun toBackoffPolicy(value: Int): BackoffPolicy {
    return when (value) {
        0 -> return BackoffPolicy.EXPONENTIAL
        1 -> return BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }
}

fun toNetworkType(value: Int): NetworkType {
    return when (value) {
        0 -> return NetworkType.NOT_REQUIRED
        1 -> return NetworkType.CONNECTED
        2 -> return NetworkType.UNMETERED
        3 -> return NetworkType.NOT_ROAMING
        4 -> return NetworkType.METERED
        5 -> {
            // Code 5 maps only on API 30 and above; on older devices it throws like an unknown
            // code.
            if (Build.VERSION.SDK_INT >= 30) return NetworkType.TEMPORARILY_UNMETERED
            else throw IllegalArgumentException("Could not convert $value to NetworkType")
        }

        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }
}

fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
    return when (value) {
        0 -> return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> return OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
    }
}

/**
 * Inverse of workStateToInt: every code it returns maps back to the same state here.
 */
fun toWorkState(value: Int): WorkInfo.State {
    return when (value) {
        0 -> return WorkInfo.State.ENQUEUED
        1 -> return WorkInfo.State.RUNNING
        2 -> return WorkInfo.State.SUCCEEDED
        3 -> return WorkInfo.State.FAILED
        4 -> return WorkInfo.State.BLOCKED
        5 -> return WorkInfo.State.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }
}

/**
 * The when covers all six states, so it needs no else branch; the codes run 0 to 5.
 */
fun workStateToInt(state: WorkInfo.State): Int {
    return when (state) {
        WorkInfo.State.ENQUEUED -> 0
        WorkInfo.State.RUNNING -> 1
        WorkInfo.State.SUCCEEDED -> 2
        WorkInfo.State.FAILED -> 3
        WorkInfo.State.BLOCKED -> 4
        WorkInfo.State.CANCELLED -> 5
    }
}

/**
 * Reads two length-prefixed int arrays and builds a NetworkRequest from them; IOExceptions are not
 * caught and reach the caller.
 */
fun deserializeIntArrays(bytes: ByteArray): android.net.NetworkRequest? {
    // Below API 28, or for empty input, no stream is opened and null is returned.
    if (Build.VERSION.SDK_INT >= 28 && !bytes.isEmpty()) {
        ByteArrayInputStream(bytes).use { inputStream ->
            ObjectInputStream(inputStream).use { objectInputStream ->
                val progress = IntArray(objectInputStream.readInt())
                for (i in progress.indices) {
                    progress[i] = objectInputStream.readInt()
                }
                val generation = IntArray(objectInputStream.readInt())
                for (j in generation.indices) {
                    generation[j] = objectInputStream.readInt()
                }
                // The second array read is passed first and the first array read second; returning
                // inside use still closes both streams.
                return NetworkRequest28.createNetworkRequest(generation, progress)
            }
        }
    }
    return null
}
