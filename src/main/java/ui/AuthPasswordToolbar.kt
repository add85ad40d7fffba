package ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth.password2.AuthPasswordState
import com.jalronex.application.view.toolbar.AppToolbar

/** The sign-in password step's bar: the step's title, and a back arrow while [AuthPasswordState.isBackVisible]. */
@Composable
fun AuthPasswordToolbar(state: AuthPasswordState, onBack: () -> Unit) {
    AppToolbar(
        modifier = Modifier.statusBarsPadding(),
        title = state.title.resolveText(LocalContext.current),
        onBackClick = onBack,
        showNavigationIcon = state.isBackVisible,
    )
}
