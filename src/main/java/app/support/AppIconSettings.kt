/*
 * Draws the app icon settings screen: a top bar, a three-column grid of every AppIconVariant, and
 * a footer with a save button. Taps, save and back leave as AppIconEvent values through the one
 * onEvent callback, and AppIconState decides which item is selected and whether saving is allowed,
 * so the screen holds no state of its own beyond a remembered interaction source per item. The
 * file also has graphicsLayer clipping helpers and LifecycleRegistry extensions that step a
 * registry forward or back through its states in order.
 */
package app.support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appicon.AppIconEvent
import settings.AppIconState
import settings.SettingsEvent
import com.jalronex.application.view.button.AppButton
import com.jalronex.R
import com.jalronex.domain.enums.AppIconVariant
import androidx.compose.foundation.Image as PressChallengeCard
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.view.toolbar.AppToolbar as AppTopBar

@Composable
fun AppIconPreview(variant: AppIconVariant, modifier: Modifier) {
    // The when has no else, so a new enum value will not compile until it gets a drawable here and
    // a label in AppIconItem.
    val drawableRes = when (variant) {
        AppIconVariant.DEFAULT -> R.drawable.app_icon_variant_default
        AppIconVariant.DARK -> R.drawable.app_icon_variant_dark
        AppIconVariant.BLUE -> R.drawable.app_icon_variant_blue
        AppIconVariant.LIME -> R.drawable.app_icon_variant_lime
        AppIconVariant.MINT -> R.drawable.app_icon_variant_mint
        AppIconVariant.YELLOW -> R.drawable.app_icon_variant_yellow
    }
    // contentDescription is null, so screen readers get no text from the image itself.
    PressChallengeCard(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun AppIconItem(
    variant: AppIconVariant,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Remembered so the same source lives across recompositions; with indication null a tap shows
    // no ripple, and selection is shown only by the border.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .testTag("settings_app_icon_item_${variant.name.lowercase()}"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border comes before the padding, so it sits on the outer edge with 8dp inside it;
        // its 28dp corner radius is the icon's 20dp radius plus that 8dp, keeping both outlines
        // concentric.
        Box(
            modifier = Modifier
                .then(
                    if (selected) {
                        // This extra tag is present only on the selected item, so a test can tell
                        // which variant is selected.
                        Modifier
                            .border(4.dp, LocalAppColors.current.accent, RoundedCornerShape(28.dp))
                            .testTag("settings_app_icon_selected")
                    } else {
                        Modifier
                    }
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Clipped to a 20dp rounded shape by tintModifier.
            AppIconPreview(
                variant = variant,
                modifier = Modifier.tintModifier(RoundedCornerShape(20.dp))
            )
        }
        // The label uses the same exhaustive mapping over the variants as the drawable in
        // AppIconPreview.
        Text(
            text = stringResource(
                when (variant) {
                    AppIconVariant.DEFAULT -> R.string.settings_app_icon_default
                    AppIconVariant.DARK -> R.string.settings_app_icon_dark
                    AppIconVariant.BLUE -> R.string.settings_app_icon_blue
                    AppIconVariant.LIME -> R.string.settings_app_icon_lime
                    AppIconVariant.MINT -> R.string.settings_app_icon_mint
                    AppIconVariant.YELLOW -> R.string.settings_app_icon_yellow
                }
            ),
            modifier = Modifier.padding(top = 8.dp),
            style = LocalAppTypography.current.caption14,
            color = LocalAppColors.current.onBackground,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun AppIconSaveSection(
    state: AppIconState,
    onEvent: (SettingsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back goes out as AppIconEvent.Back; the bar pads itself below the status bar.
        AppTopBar(
            modifier = Modifier.statusBarsPadding(),
            title = stringResource(R.string.settings_app_icon_title),
            onNavigationClick = { onEvent(AppIconEvent.Back) }
        )
        // Three fixed columns with the six enum entries give two rows; weight(1f) gives the grid
        // the height left after the top bar and footer, so the footer stays at the bottom and the
        // grid scrolls when space runs short.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Selection compares against selectedIcon, the pending choice, not activeIcon; a tap
            // only sends Select and leaves the change to whoever handles the event.
            items(AppIconVariant.entries) { variant ->
                AppIconItem(
                    variant = variant,
                    selected = state.selectedIcon == variant,
                    onClick = { onEvent(AppIconEvent.Select(variant)) },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider(
                color = LocalAppColors.current.primary
            )
            Text(
                text = stringResource(R.string.settings_app_icon_restart_hint),
                modifier = Modifier.padding(vertical = 12.dp),
                style = LocalAppTypography.current.body16
            )
            // Example: active DARK and selected DARK gives a disabled button; selecting BLUE
            // enables it until isSaving turns true.
            AppButton(
                text = stringResource(R.string.settings_app_icon_save),
                onClick = { onEvent(AppIconEvent.Save) },
                enabled = state.selectedIcon != state.activeIcon && !state.saving,
                extraModifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 32.dp)
                    .testTag("settings_app_icon_save")
            )
        }
    }
}

/**
 * Only clips the content to the shape through a graphics layer; no color is applied.
 */
fun Modifier.tintModifier(shape: Shape): Modifier {
    return graphicsLayer(shape = shape, clip = true)
}

/**
 * With no shape given, graphicsLayer uses its default RectangleShape, so this clips to the plain
 * bounds.
 */
fun Modifier.clearTintModifier(): Modifier {
    return graphicsLayer(clip = true)
}

/**
 * Moves to CREATED only from INITIALIZED; in any later state it does nothing.
 */
internal fun LifecycleRegistry.dispatchCreate() {
    if (state == Lifecycle.State.INITIALIZED) {
        onCreate()
    }
}

/**
 * Each dispatch first runs the earlier steps, then checks state again. From INITIALIZED,
 * dispatchResume calls onCreate, onStart and onResume in that order.
 */
internal fun LifecycleRegistry.dispatchStart() {
    dispatchCreate()
    if (state == Lifecycle.State.CREATED) {
        onStart()
    }
}

internal fun LifecycleRegistry.dispatchResume() {
    dispatchStart()
    if (state == Lifecycle.State.STARTED) {
        onResume()
    }
}

/**
 * The checks run in turn against the updated state: from RESUMED both onPause and onStop run, from
 * STARTED only onStop, and from CREATED or earlier nothing.
 */
internal fun LifecycleRegistry.dispatchPauseAndStop() {
    if (state == Lifecycle.State.RESUMED) {
        onPause()
    }
    if (state == Lifecycle.State.STARTED) {
        onStop()
    }
}

/**
 * Adds onDestroy once the registry is CREATED, so from RESUMED it runs onPause, onStop and
 * onDestroy in that order.
 */
internal fun LifecycleRegistry.dispatchStop() {
    dispatchPauseAndStop()
    if (state == Lifecycle.State.CREATED) {
        onDestroy()
    }
}

/** [Modifier.tintModifier] for the callers that pass the modifier in. */
@JvmName("tintModifierOf")
fun tintModifier(modifier: Modifier, shape: Shape): Modifier = modifier.tintModifier(shape)

/** Whether a save is running, under the name the save button reads. */
private val AppIconState.saving: Boolean get() = isSaving
