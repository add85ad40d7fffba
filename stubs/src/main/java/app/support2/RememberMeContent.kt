// Stand-in for the remember-me KMP SDK's saved-card entry (no registry serves the SDK): the one composable that
// app.dashboard.DashboardComposable's remember-me case calls, in the form its Java body calls it.
package app.support2

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import component.state.CardDesignState

object RememberMeContent {
    /**
     * Shows [cardState]'s label when it is visible; a tap calls [onClick] while [enabled]. [checkout] (the SDK's
     * session) is not read by the stand-in.
     */
    @JvmStatic
    fun Content(
        enabled: Boolean,
        checkout: Any?,
        tokens: DesignTokens,
        cardState: CardDesignState,
        onClick: Function0<*>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable {
            if (cardState.state.isVisible.value) {
                Text(cardState.state.text.value, modifier.clickable(enabled) { onClick.invoke() })
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
