package app.support

import app.ui.theme.LocalAppColors

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import decompose.core.ComponentContext
import app.coroutines.ActionLambda
import app.lambdas.SerializerLambda
import app.ui.StateReducer
import app.ui.dialog.ConfigLambda
import app.ui.dialog.DefaultConfiguration
import app.ui.dialog.ResultLauncher
import app.ui.dialog.ResultScreenLambdas
import app.state.ObservableValue
import kotlinx.serialization.KSerializer

object ComposeUtils {

    @Composable
    fun DrawIcon(index: Int, modifier: Modifier = Modifier, tint: Color = LocalAppColors.current.tint) {
        // A null content description makes the icon decorative, so accessibility services do not
        // announce it.
        Icon(painterResource(index), null, modifier, tint)
    }
}
