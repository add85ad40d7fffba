package app.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.textfield.format.TextInputField
import app.ui.button.BackButton
import app.ui.button.PrimaryButton
import app.ui.theme.LocalAppColors
import ui.toolbar.TopBar

/*
 * The support and country screens' calls of the Compose library and of the design system in the
 * compiled call form (the composer passed by hand, the changed flags and the defaults mask last),
 * each doing the public call with the given values.
 */

/** Modifiers, lists and text of the Compose library. */
object SupportCompose {
    /** Modifier.background. */
    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.clickable with the default interaction and ripple. */
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: Any?, indication: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(onClick = onClick)

    /** Modifier.onFocusChanged: [listener] gets each FocusState. */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, listener: (Any?) -> Unit): Modifier = modifier.onFocusChanged { listener(it) }

    /** The list's content padding: [top] above the first row, [bottom] below the last one. */
    @JvmStatic
    fun paddingValues(top: Float, defaults: Int, bottom: Int): PaddingValues = PaddingValues(top = top.dp, bottom = bottom.dp)

    /** LazyColumn: its rows are the compiled [content] lambda over the list's scope. */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscrollEffect: Any?, content: (Any?) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            LazyColumn(
                modifier = modifier,
                contentPadding = contentPadding as? PaddingValues ?: PaddingValues(0.dp),
                verticalArrangement = verticalArrangement as? Arrangement.Vertical ?: Arrangement.Top,
            ) { content(this) }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Text: [color] (a Color, or its packed value; 0 keeps the style's), [overflow] (a TextOverflow,
     * or 1 clip, 2 ellipsis, 3 visible), [maxLines] (0 for no limit) and [style] are used.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier, color: Any?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val textColor = when (color) {
            is Color -> color
            is Long -> if (color == 0L) Color.Unspecified else Color(color.toULong())
            else -> Color.Unspecified
        }
        val textOverflow = when (overflow) {
            is TextOverflow -> overflow
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        (@Composable {
            Text(
                text = text,
                modifier = modifier,
                color = textColor,
                overflow = textOverflow,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                style = style,
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The text style the composition provides (Material's LocalTextStyle). */
    @JvmStatic
    val localTextStyle = LocalTextStyle
}

/** A heading: [text] in [style]. */
object Headings {
    @JvmStatic
    fun heading(
        text: String, modifier: Modifier, style: TextStyle, color: Any?, textAlign: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable { Text(text = text, modifier = modifier, style = style) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A horizontal divider, inset by [horizontalPadding] on both sides. */
object DividerComposable {
    @JvmStatic
    fun divider(thickness: Float, horizontalPadding: Float, composer: Composer, changed: Int, defaults: Int) {
        (@Composable {
            HorizontalDivider(Modifier.padding(horizontal = horizontalPadding.dp), color = LocalAppColors.current.divider)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** An icon drawn from a drawable resource in its own colours. */
object ModelIcon {
    @JvmStatic
    fun icon(
        icon: ResourceId, modifier: Modifier, contentDescription: String?, tint: Any?, alpha: Float, colorFilter: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            Icon(painterResource(icon.resourceId), contentDescription, modifier, Color.Unspecified)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The screen's back handling. */
object ScreenEffects {
    /** While the screen shows, system back runs [onBack]. */
    @JvmStatic
    fun handleBack(onBack: () -> Unit, composer: Composer, changed: Int) {
        (@Composable { BackHandler(onBack = onBack) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The design system's buttons. */
object SupportButtons {
    /** The back button. */
    @JvmStatic
    fun backButton(changed: Int, composer: Composer, modifier: Modifier, onBack: () -> Unit) {
        (@Composable { BackButton(modifier = modifier, onClick = onBack) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The screen's main button labelled [text]. */
    @JvmStatic
    fun primaryButton(
        modifier: Modifier, text: String, icon: Any?, style: Any?, enabled: Boolean, horizontalPadding: Float,
        verticalPadding: Float, shape: Any?, color: Long, textStyle: Any?, onClick: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (@Composable { PrimaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The screens' toolbar: its [title], and a back button that runs [onBack]. */
object SupportToolbar {
    @JvmStatic
    fun toolbar(
        modifier: Modifier, title: String, titleColor: Long, titleStyle: Any?, testTag: Any?, profileIcon: Any?,
        profileLabel: Any?, showDivider: Boolean, content: Any?, onBack: () -> Unit, onProfileClick: Any?,
        onSettingsClick: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (@Composable { TopBar(modifier = modifier, title = title, onBackClick = onBack) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The screens' input fields. */
object SupportFields {
    /**
     * A search field: [query] with a search icon, [placeholder] while empty, and a clear button
     * (running [onClear]) once something is typed.
     */
    @JvmStatic
    fun searchField(
        query: String, onValueChange: (Any?) -> Unit, modifier: Modifier, placeholder: String, readOnly: Boolean,
        testTag: String, onClear: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            TextInputField(
                value = query,
                onValueChange = { onValueChange(it) },
                mark = modifier,
                testTag = testTag,
                placeholder = placeholder,
                readOnly = readOnly,
                leadingContent = {
                    Icon(Icons.Filled.Search, null, Modifier.size(24.dp), LocalAppColors.current.placeholder)
                },
                trailingContent = {
                    if (query.isNotEmpty()) {
                        IconButton(onClick = onClear, modifier = Modifier.testTag("${testTag}_clear")) {
                            Icon(Icons.Filled.Clear, null, tint = LocalAppColors.current.placeholder)
                        }
                    }
                },
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
