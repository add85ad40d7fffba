package app.cardlabel

import androidx.compose.runtime.Composable

/**
 * The composable slots of the stored-card layout.
 */
internal data class StoredCardSlots(
    val newCardView: @Composable () -> Unit,
    val additionalContent: (@Composable () -> Unit)? = null,
)
