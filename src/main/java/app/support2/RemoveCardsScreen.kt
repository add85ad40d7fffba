/*
 * Draws the content for removing saved payment cards with Compose, and adds two general helpers.
 * RemoveCardsContent picks a layout from the state's status. When ready, it places
 * RemoveCardsHeader, one RemoveCardItem per card and the action buttons. Selection changes and
 * clicks go back out through callbacks and are not stored here. The file also turns a map into an
 * Android Bundle and provides a lenient %s formatter for strings.
 */
@file:JvmName("RemoveCardsScreen")

package app.support2

import app.support.ComposeUtils.DrawIcon

import app.support.appClickable as itemClickable

import com.jalronex.application.R

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator
import app.removecards.CardItem
import app.removecards.RemoveCardsState
import app.removecards.RemoveCardsStatus
import app.support.ColumnDivider
import app.support.ResourceImage
import androidx.compose.material3.Text
import app.support.sizedSpacer
import app.ui.button.TextButton
import app.ui.button.TextLinkButton
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Tapping anywhere on the row calls onSelect with the inverse of card.isSelected. The card itself
 * is not changed here, so the checkbox only flips once the caller supplies an updated CardItem.
 */
@Composable
fun RemoveCardItem(card: CardItem, onSelect: (CardItem, Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(16.dp))
            .itemClickable { onSelect(card, !card.isSelected) }
            .padding(horizontal = 16.dp)
            .testTag("remove_cards_item_${card.payMethodUuid}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the checkbox image and its selected semantics follow card.isSelected, so the drawn
        // state and the reported state always agree.
        DrawIcon(
            index = if (card.isSelected) R.drawable.icon_checkmark_checked else R.drawable.icon_checkmark_unchecked,
            modifier = Modifier
                .size(24.dp)
                .semantics { selected = card.isSelected }
                .testTag("checkbox_image"),
        )
        sizedSpacer(width = 16.dp)
        ResourceImage(
            ResourceId(card.iconRes),
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(35.dp, 24.dp),
            contentScale = ContentScale.Crop,
        )
        sizedSpacer(width = 8.dp)
        Text(text = card.number, style = LocalAppTypography.current.body16)
    }
}

/**
 * Emits a title row, a spacer and the description without a container of its own. These pieces
 * stack vertically only because the caller places them inside a Column.
 */
@Composable
fun RemoveCardsHeader(titleRes: Int, descriptionRes: Int, onCloseClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .weight(1f)
                .testTag("remove_cards_title"),
            style = LocalAppTypography.current.heading30,
        )
        ResourceImage(
            ResourceId(R.drawable.icon_close),
            modifier = Modifier
                .size(24.dp)
                .clickable { onCloseClick() }
                .testTag("remove_cards_close"),
        )
    }
    sizedSpacer(height = 8.dp)
    Text(
        text = stringResource(descriptionRes),
        modifier = Modifier.testTag("remove_cards_description"),
        style = LocalAppTypography.current.body16,
        color = AppColors.textSecondary,
    )
}

@Composable
fun RemoveCardsContent(
    state: RemoveCardsState,
    onSelect: (CardItem, Boolean) -> Unit,
    onRemoveClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background, so the surface color fills only the shape with rounded
    // top corners. The 16 dp padding then insets every child.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = LocalAppColors.current.surface, shape = RectangleShape)
            .padding(16.dp),
    ) {
        when (state.screenState) {
            RemoveCardsStatus.READY -> {
                RemoveCardsHeader(
                    titleRes = R.string.pay_method_remove_account_title,
                    descriptionRes = R.string.pay_method_remove_account_description,
                    onCloseClick = onCloseClick,
                )
                val cards = state.cards
                // A null list shows a spinner in place of the rows while both buttons stay
                // visible. An empty list draws no rows and no spinner.
                if (cards == null) {
                    sizedSpacer(height = 28.dp)
                    ProgressIndicator(
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterHorizontally),
                        color = LocalAppColors.current.accent,
                    )
                } else {
                    cards.forEachIndexed { index, cardItem ->
                        sizedSpacer(height = 12.dp)
                        RemoveCardItem(cardItem, onSelect)
                        // Dividers go only between rows. With three cards, indexes 0 and 1 get a
                        // divider and index 2 does not.
                        if (index != cards.lastIndex) {
                            ColumnDivider(Modifier.padding(horizontal = 10.dp))
                        }
                    }
                }
                sizedSpacer(height = 28.dp)
                // Whether removal is allowed comes entirely from state.isRemoveEnabled. This
                // screen does not derive it from the selected cards.
                TextButton(
                    text = stringResource(R.string.pay_method_remove_button),
                    enabled = state.isRemoveEnabled,
                    colors = LocalAppColors.current.buttons.primary,
                    modifier = Modifier.testTag("remove_cards_remove_button"),
                    onClick = onRemoveClick,
                )
                sizedSpacer(height = 16.dp)
                TextButton(
                    text = stringResource(R.string.action_back),
                    colors = LocalAppColors.current.buttons.secondary,
                    modifier = Modifier.testTag("remove_cards_back_button"),
                    onClick = onCloseClick,
                )
            }
            // The loading layout shows no header and no buttons, only a link-styled label made of
            // the loading string followed by two dots. No click action is given to it.
            RemoveCardsStatus.LOADING -> {
                sizedSpacer(height = 8.dp)
                TextLinkButton(
                    modifier = Modifier.testTag("remove_cards_loading_button"),
                    text = "${stringResource(R.string.loading)}..",
                )
            }
            RemoveCardsStatus.ERROR -> {
                RemoveCardsHeader(
                    titleRes = R.string.pay_method_remove_account_error_title,
                    descriptionRes = R.string.pay_method_remove_account_error_description,
                    onCloseClick = onCloseClick,
                )
                sizedSpacer(height = 28.dp)
                // Retry reuses onRemoveClick, the same callback as the remove button. It passes no
                // colors, so the button's default colors apply.
                TextButton(
                    text = stringResource(R.string.retry),
                    modifier = Modifier.testTag("remove_cards_retry_button"),
                    onClick = onRemoveClick,
                )
            }
        }
    }
}

/**
 * Copies each entry into a new Bundle according to the value's runtime type. A null value, or any
 * type other than String, Int, Boolean, Double or Float (a Long, for example), throws
 * IllegalArgumentException, and no Bundle is returned.
 */
fun Map<String, Any?>.toBundle(): Bundle {
    return Bundle().apply {
        forEach { (key, value) ->
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported type for key: $key")
            }
        }
    }
}

/**
 * Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
 */
fun String.format(vararg args: Any?): String {
    // Every argument is converted to text before any substitution happens.
    val strings = arrayOfNulls<String>(args.size)
    for (i in args.indices) {
        val arg = args[i]
        strings[i] = if (arg == null) {
            "null"
        } else {
            // If toString throws, the argument is replaced by a marker built from its class name
            // and identity hash, and a warning is logged. This way, one failing argument does not
            // abort the whole formatting.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e,
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }
    // The capacity is only an estimate of 16 characters per argument; the builder grows if the
    // result is longer.
    val builder = StringBuilder(length + strings.size * 16)
    var templateStart = 0
    var argIndex = 0
    // Substitution stops at whichever runs out first, arguments or placeholders. For example,
    // "a%sb%s" with the single argument 1 gives "a1b%s", and the second placeholder is left as it
    // is.
    while (argIndex < strings.size) {
        val placeholderStart = indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        // Copies the literal text between the previous placeholder and this one, then the
        // argument. The next search starts two characters later, just past "%s".
        builder.append(this, templateStart, placeholderStart)
        builder.append(strings[argIndex])
        argIndex++
        templateStart = placeholderStart + 2
    }
    // Appends everything after the last consumed placeholder. With no arguments, this is the whole
    // template unchanged.
    builder.append(this, templateStart, length)
    // Leftover arguments are listed after the text. For example, "x%s" with 1, 2 and 3 gives "x1
    // [2, 3]".
    if (argIndex < strings.size) {
        builder.append(" [")
        builder.append(strings[argIndex])
        for (i in argIndex + 1 until strings.size) {
            builder.append(", ")
            builder.append(strings[i])
        }
        builder.append(']')
    }
    return builder.toString()
}
