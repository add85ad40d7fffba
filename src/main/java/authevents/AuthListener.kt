package authevents

import android.app.Activity
import app.ui.result.AuthRoute
import com.arkivanov.decompose.router.stack.StackNavigation
import core.CoreEventListener

/**
 * The host of the auth steps as the start step sees it: the activity it runs in, the stack of
 * steps it moves on, and the loading events (auth.ShowLoading / auth.HideLoading).
 */
interface AuthListener : CoreEventListener {
    val activity: Activity
    val navigation: StackNavigation<AuthRoute>
}
