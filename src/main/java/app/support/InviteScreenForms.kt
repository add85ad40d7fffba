package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.state.BaseState
import app.ui.screens3.InviteFriendsState

/** [InviteScreen] as the invite fragment calls it: the view model's state, an optional modifier, its event sink. */
@Composable
fun InviteScreens(state: BaseState, modifier: Modifier?, onEvent: (Any?) -> Unit) {
    InviteScreen(state as InviteFriendsState, modifier ?: Modifier) { onEvent(it) }
}

/** The invite screen in the form the compiled bodies call it. */
object InviteScreens {
    @JvmStatic
    fun InviteScreen(state: InviteFriendsState, modifier: Modifier?, callback: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        (@Composable { InviteScreen(state, modifier ?: Modifier) { callback(it) } } as (Composer, Int) -> Unit)(composer, 0)
    }
}
