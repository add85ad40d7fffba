/*
 * Defines a handler base whose accepts admits every item unless overridden, plus a composable that
 * hosts the remember-me navigation graph and an extension that builds a named child stack. The
 * composable keys its view model by the DiComponent's hash code and collects the saved-card view
 * state. It derives a layout direction from the component and passes all of these into a
 * remembered graph builder for a NavHost that starts at RememberMeRoute. The child stack helper
 * wires an initial stack from the initial configuration, save and restore steps based on the
 * serializer, and the back-handling flag.
 */
package app.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.garvatro.components.rememberme.di.DiComponent
import app.support.RememberMeRoute
import kotlinx.serialization.KSerializer
import app.feature.y9.RememberMeViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.LayoutDirection

abstract class RememberMeScreens {

    open fun accepts(item: p7.k0_2): Boolean = true

    abstract fun handle(value: String)

    companion object {

        @JvmStatic
        fun rememberMeScreen(di: DiComponent, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-919643225)
            val dirty = (if (composerImpl.changed(di)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val navController = ContextComposeUtils.rememberNavController(arrayOf<u4.V_2>(), composerImpl)
                // Example: a hashCode of 42 gives the store key "42", so components with equal
                // hash codes share one key.
                val key = di.hashCode().toString()
                val factory = Bi.B_2(di)
                val owner = c3.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else b3.a_2.b
                val viewModel = ViewModelUtils.createViewModel(RememberMeViewModel::class, owner, key, factory, extras,
                    composerImpl) as RememberMeViewModel
                val viewState = (@Composable { di.saveCardViewStateRepository().viewState.collectAsState() } as (Composer, Int) -> State<Any?>)(composerImpl, 0)
                // Reuses the dirty bits instead of calling changed(di) again; a value of 4 means
                // di was reported changed.
                val diChanged = (dirty and 0xe) == 4
                var direction = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (diChanged || direction === empty) {
                    // Direction is fixed per di and is recomputed only when di changes or nothing
                    // is remembered yet.
                    direction = if (di.isRTL()) LayoutDirection.Rtl else LayoutDirection.Ltr
                    composerImpl.updateRememberedValue(direction)
                }
                val layoutDirection = direction as LayoutDirection
                val startRoute = RememberMeRoute.INSTANCE
                // The graph builder is rebuilt when the controller, di, view state, view model or
                // direction ordinal changes.
                val invalid = composerImpl.changedInstance(navController) or diChanged or composerImpl.changed(viewState) or
                    composerImpl.changedInstance(viewModel) or composerImpl.changed(layoutDirection.ordinal)
                var builder = composerImpl.rememberedValue()
                if (invalid || builder === empty) {
                    val graphBuilder = Bi.H_2(di, navController, viewState, viewModel, layoutDirection, 3)
                    composerImpl.updateRememberedValue(graphBuilder)
                    builder = graphBuilder
                }
                NavHostUtils.navHost(navController, startRoute, null, null, null, null, null, null, null,
                    builder as Function1<*, *>, composerImpl, 48)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Lets the composer run this function again on recomposition.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(N9.c_2(di, changed, 1))
            }
        }

        @JvmStatic
        fun v6.c_2.childStack(
            source: D6.e_2,
            serializer: KSerializer<*>?,
            initialConfiguration: Any,
            handleBack: Boolean,
            childFactory: Function2<*, *, *>
        ): F6.b_2 {
            // The initial stack holds only initialConfiguration; saving and restoring both go
            // through the same serializer, which may be null.
            val initialStack = E6.b_2(0, initialConfiguration)
            val saveStack = D6.b_2(serializer, 2)
            val restoreStack = D6.b_2(serializer, 3)
            return ChildStackUtils.createChildStack(this, source, "DefaultChildStack", Ag.H_2(14, initialStack),
                A0.e_2(24, saveStack), A0.e_2(25, restoreStack), Ak.b_2(9), Ak.b_2(10), D6.c_2(1),
                Bf.a_2(handleBack, 6), childFactory)
        }
    }
}
