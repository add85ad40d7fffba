/*
 * Provides level-path walking, an index permission check and a themed icon button for Compose.
 * collectRange steps across secondLevelMap one jump at a time, isIndexAllowed filters indices
 * using LevelOptions flags, and ActionButton builds button colors, shape and padding from
 * CustomTheme before delegating to ButtonHelper.
 */
package app.support

import app.ui.theme.ComposableContent
import androidx.compose.runtime.Composable
import app.expandable.ButtonColorSet
import app.expandable.ButtonHelper
import icons.IconRes
import levels.InlinableList
import levels.LevelOptions
import palette.disabledColor
import palette.getOnPrimary
import shapes.CornerShapes
import spacing.ContentPadding
import theme.CustomTheme
import androidx.compose.ui.Modifier

/**
 * Returns null when a level has no entry or no candidate fits. Each step moves strictly toward
 * targetSource without passing it, so the loop ends. For example, from 1 toward 4 with keys 2, 3
 * and 5 at level 1, the descending scan skips 5 and jumps to 3.
 */
fun InlinableList.collectRange(
    targetLevel: Int,
    targetSource: Int,
): List<Any>? {
    if (targetLevel == targetSource) {
        return emptyList()
    }
    val isDescending = targetSource > targetLevel
    val path = ArrayList<Any>()
    var currentLevel = targetLevel

    while (if (isDescending) currentLevel < targetSource else currentLevel > targetSource) {
        // Going up, keys are scanned from highest to lowest and going down from lowest to highest,
        // so each step takes the farthest allowed jump.
        val candidates = if (isDescending) {
            secondLevelMap[currentLevel]?.let { candidatesAtLevel ->
                candidatesAtLevel to candidatesAtLevel.descendingKeySet()
            }
        } else {
            secondLevelMap[currentLevel]?.let { candidatesAtLevel ->
                candidatesAtLevel to candidatesAtLevel.keys
            }
        } ?: return null

        var moved = false
        for (candidate in candidates.second) {
            val isAllowed = if (isDescending) {
                (currentLevel + 1) <= candidate && candidate <= targetSource
            } else {
                targetSource <= candidate && candidate < currentLevel
            }

            if (isAllowed) {
                val candidateValue = candidates.first[candidate]
                // A value read back through one of the map's own keys is expected to be non-null;
                // a null throws IllegalStateException.
                checkNotNull(candidateValue)
                path.add(candidateValue)
                currentLevel = candidate
                moved = true
                break
            }
        }
        if (!moved) return null
    }
    return path
}


/**
 * targetIndex matters only for the downgrade check; past it, the result requires the required flag
 * and currentIndex absent from exemptLevels.
 */
fun LevelOptions.isIndexAllowed(currentIndex: Int, targetIndex: Int): Boolean {
    if (currentIndex > targetIndex && skipOnDowngrade) {
        return false
    }
    val excludedSet = exemptLevels
    return required && (excludedSet == null || excludedSet.contains(currentIndex).not())
}

@Composable
fun ActionButton(
    iconRes: IconRes,
    designTokens: CustomTheme,
    buttonText: String,
    onClick: () -> Unit,
    color: Long,
    modifier: Modifier
) {
    val corners = designTokens.cornerRadii
    // The disabled color fills both of the last two color slots, and the four corner radii come
    // from the theme's cornerRadii.
    ButtonHelper.button(
        onClick, modifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
        colors = ButtonColorSet(
            color, designTokens.getOnPrimary(), designTokens.disabledColor(), designTokens.disabledColor()
        ), shape = CornerShapes.rounded(
            corners.topStart, corners.topEnd, corners.bottomEnd, corners.bottomStart
        ), contentPadding = ContentPadding(16f, 12f, 16f, 12f),
        content = {
            ComposableContent(iconRes, designTokens, buttonText, 10)
        })
}
