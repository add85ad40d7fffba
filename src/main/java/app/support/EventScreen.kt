package app.support

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.exchange8.GetVerifiedEvent
import app.ui.shell.GetVerifiedState

@Composable
fun StateScaffold(
    modifier: Modifier = Modifier,
    state: GetVerifiedState,
    onEvent: (GetVerifiedEvent) -> Unit,
) {
    // The scaffold's padding goes to the content, so it is not drawn under the bottom bar.
    Scaffold(
        modifier = modifier.navigationBarsPadding(),
        bottomBar = { GetVerifiedBottomBar(onEvent) },
        containerColor = AppColors.background,
    ) { paddingValues ->
        GetVerifiedContent(state, onEvent, Modifier.padding(paddingValues))
    }
}

// A type parameter is checked through its upper bound.
fun kq.y_2.isMediaItem(): Boolean {
    val classifier: rp.i_2? = t().f()
    if (classifier != null) {
        if (Xp.g_2.b(classifier) &&
            Xp.g_2.f(classifier) &&
            bq.e_2.g(classifier as rp.f_2) != op.p_2.h
        ) {
            return true
        }
        if (Xp.g_2.h(this)) {
            return true
        }
    }
    // Reached when neither check above holds; the recursion continues until the classifier is not
    // a type parameter.
    val typeParameter = t().f() as? rp.X_2
    return typeParameter != null && upperBoundOf(typeParameter).isMediaItem()
}
