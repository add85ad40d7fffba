package mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.convert.DashboardViewModel
import app.convert.MainActivityAction
import app.convert.MainState
import app.support.TreasureHuntToolbarButton
import com.jalronex.application.ui.main.MainActivity

/**
 * The main screen's top content: the treasure hunt's toolbar button with the tios collected (as
 * app.convert.MainContentLambda's kind 0 draws it); a tap opens the hunt status sheet
 * (MainActivityAction kind 0). It is composed in MainActivity, whose context it reads.
 */
@Composable
fun MainTopContent(viewModel: DashboardViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val mainState = state as MainState
    val activity = LocalContext.current as MainActivity
    val onClick = remember(activity) { MainActivityAction(activity, 0) }
    TreasureHuntToolbarButton(Modifier, mainState.tiosCollected, mainState.isTioSemitransparent) { onClick() }
}
