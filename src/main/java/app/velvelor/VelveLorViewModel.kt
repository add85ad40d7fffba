/*
 * Holds the bottom-sheet web view's navigation state and updates it in response to actions. The
 * first state is an IdleState built from the url and size in the SavedStateHandle. The state is
 * derived from mutableState with viewModelScope, and events are derived from actions. handleAction
 * picks a branch for each action and writes each new state with a loop that rereads
 * mutableState.value until j returns true for the value just read.
 */
package app.velvelor

import Cq.G_2
import Eq.h_2
import Fq.H0_2
import Fq.S0_2
import Fq.d_2
import Fq.z0_2
import Fq.z_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.f5_2
import app.messaging.MessagingTheme

class VelveLorViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val mutableState: S0_2<VelveLorState>

    val state: z0_2<VelveLorState>

    val actions: h_2<Action>
    val events: d_2<Action>

    init {
        // A missing argument becomes an empty string.
        var url = savedStateHandle.get<String>("VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL") ?: ""
        var size = savedStateHandle.get<String>("VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE") ?: ""
        val initialState = IdleState(
            emptyList(),
            url,
            size,
            MessagingTheme.DEFAULT,
            ""
        )
        mutableState = z_2.c(initialState)
        state = z_2.G(
            z0_2(mutableState),
            viewModelScope,
            H0_2.a(3),
            mutableState.value
        )
        actions = f5_2.a(
            0,
            7,
            null
        )
        events = z_2.E(actions)
    }

    /**
     * Any BluetoothProbe that matches no branch throws NoWhenBranchMatchedException; UpdateUrl and
     * RETRY both reduce to LoadUrl.
     */
    fun handleAction(action: BluetoothProbe) {

        when {
            // For example, a back stack of [a, b] with url c becomes IdleState([a], b), and then
            // LoadUrl(b) gives CameraConfig([a], b). Because the url already equals b and the
            // state is not OpenedFrom, nothing is pushed.
            action == NavigateBackAction.BACK -> {
                val backStack = mutableState.value.backStack
                val top = backStack.lastOrNull()
                if (top != null) {
                    val newBackStack = backStack.dropLast(1)
                    // Retry until the state is swapped atomically.
                    do {
                        val currentState = mutableState.value
                    } while (!mutableState.j(
                            currentState,
                            IdleState(newBackStack, top, currentState.size, currentState.messagingTheme, currentState.title)
                        )
                    )
                    handleAction(LoadUrl(top))
                } else {
                    // With an empty back stack, the state is left alone and G_2.B is called with
                    // an AgreementsRequestEvent instead.
                    G_2.B(
                        viewModelScope,
                        null,
                        null,
                        AgreementsRequestEvent(this, null),
                        3
                    )
                }
            }

            action is LoadUrl -> {
                do {
                    val currentState = mutableState.value
                    var newBackStack: List<String>
                    // Only a loaded page moves into history. From OpenedFrom at a with a back
                    // stack of [], LoadUrl(b) yields CameraConfig([a], b); while a page is
                    // loading, or for the same url, the back stack is kept and the url reloads.
                    var isNewUrl = currentState.url != action.url
                    if (currentState is OpenedFrom && isNewUrl) {
                        newBackStack = currentState.backStack + currentState.url
                    } else {
                        newBackStack = currentState.backStack
                    }
                } while (!mutableState.j(
                        currentState,
                        CameraConfig(newBackStack, action.url, currentState.size, currentState.messagingTheme, currentState.title)
                    )
                )
            }

            action is UpdateUrl -> handleAction(LoadUrl(action.url))

            action is RefreshTheme -> {
                // Compares against the derived state, not mutableState; an unchanged theme writes
                // nothing.
                state.value.apply {
                    if (action.theme != messagingTheme) {
                        do {
                            val currentState = mutableState.value
                        } while (!mutableState.j(currentState, currentState.newState(messagingTheme = action.theme)))
                    }
                }

            }

            action == NavigateBackAction.CLOSE -> {
                G_2.B(
                    viewModelScope,
                    null,
                    null,
                    ClearErrorEvent(this, null),
                    3
                )
            }

            // Reloads the url taken from the derived state.
            action == NavigateBackAction.RETRY -> handleAction(LoadUrl(state.value.url))
            // Keeps the back stack, url, size and theme, but clears the title.
            action == NavigateBackAction.ERROR -> {
                do {
                    val currentState = mutableState.value
                } while (!mutableState.j(
                        currentState,
                        ErrorState(currentState.backStack, currentState.url, currentState.size, currentState.messagingTheme, "")
                    )
                )
            }
            // Marks the current url as loaded, so a later LoadUrl to a different url pushes it
            // onto the back stack.
            action == NavigateBackAction.LOADED -> {
                do {
                    val currentState = mutableState.value
                } while (!mutableState.j(
                        currentState,
                        OpenedFrom(currentState.backStack, currentState.url, currentState.size, currentState.messagingTheme, currentState.title)
                    )
                )
            }

            // A null title is stored as an empty string.
            action is BackEvent3 -> {
                do {
                    val currentState = mutableState.value
                } while (!mutableState.j(currentState, currentState.newState(title = action.title ?: "")))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
