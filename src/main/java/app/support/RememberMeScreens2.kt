/*
 * Compose screens for the remember-me and save-card flow, plus helpers that make read-only copies.
 * renderRememberMeForm stacks a primary text field above a secondary one. The secondary field
 * animates in while the secondary state's visibility flag is true, and its edits go to that
 * state's onEmailChange. renderSaveCardContainer obtains a SaveCardViewModel scoped by a key. When
 * the view model holds a rememberMe value, it draws that value's SaveCardView with the customer
 * info; when rememberMe is null, nothing is drawn.
 */
package app.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import injection.CardInjector
import savecard.SaveCardViewModel
import savecard.SaveCardViewModelFactory
import component.state.InputComponentState
import style.ViewStyle
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

object RememberMeScreens2 {

    @Composable
    fun renderRememberMeForm(
        style: ViewStyle,
        state: InputComponentState,
        onValueChange: (String) -> Unit,
        onAction: ((String) -> Unit)? = null,
        label: String? = null,
    ){
        Column(modifier = style.modifier.fillMaxWidth()) {

            TextFieldUtils.styledTextField(
                style.inputStyle,
                state.inputState,
                onValueChange,
                onAction,
                label
            )


            AnimatedVisibility(
                visible = state.secondaryState.isVisible.value,
            ){
                TextFieldUtils.styledTextField(
                    style.secondaryInputStyle,
                    state.secondaryState.inputState,
                    onValueChange = state.secondaryState::onEmailChange
                )
            }
        }
    }


    @Composable
    fun renderSaveCardContainer(injector: CardInjector, key: String) {

        val factory = SaveCardViewModelFactory(injector)
        // Each distinct key gets its own ViewModel instance within the same owner. Recompositions
        // with the same key reuse the existing instance.
        val styledContext = "SaveCardContainerViewModel-$key"
        val viewModel = viewModel<SaveCardViewModel>(
            key = styledContext,
            factory = factory
        )


        val params = viewModel.rememberMe
        params?.SaveCardView(viewModel.customerInfo)
    }
    /**
     * Copies the list, so later changes to the source never show through. Sizes 0 and 1 use the
     * compact empty and single-element lists instead of a wrapped ArrayList.
     */
    fun <T> toImmutableList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> emptyList()
            1 -> listOf(list[0])
            else -> Collections.unmodifiableList(ArrayList(list))
        }
    }
    /**
     * The multi-entry branch copies the map into a LinkedHashMap, which keeps the source's
     * iteration order, and then wraps it read-only. A one-entry map becomes a singleton map.
     */
    fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> {
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val (key, value) = map.entries.first()
                Collections.singletonMap(key, value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }
    }
}
