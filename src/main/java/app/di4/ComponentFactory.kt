/*
 * Maps an integer slot to a newly built component, each constructed with the same
 * MainComponentHolder so it can reach the holder's other slots. The holder wraps each slot in
 * Kotlin's lazy, which runs this initializer at most once, so caching lives there and not here.
 * Calling invoke twice for one index builds two separate objects.
 */
package app.di4

import di.auth.AuthComponentFactory
import app.auth.flow.AuthStartEmailComponentFactory
import auth.start.di.AuthStartComponentFactory
import app.factories2.ChildFactory
import app.components.ChildComponentFactory
import app.factories.AltConsentsFactory
import app.factories.ConsentsFactory
import factory.ComponentProvider2
import feature.FeatureComponent
import app.injection.ModuleProvider
import app.intent.ParentWrapperFactory
import app.mapping7.ParentMapper
import app.navigation2.ParentChildMapper
import navigationstate.NavigationStateMapper
import app.mapping5.ParentPairMapper
import app.parentlink2.ParentToChildMapper
import app.broadcast2.ReceiverParentFactory
import di.module.ScreenModuleFactory
import staking.StakingRouter
import ui.navigation.ParentStateMapper
import transforms.ParentPairTransformer

/** Creates the component selected by [index]; used as the initializer of the holder's lazy components. */
class ComponentFactory(
    private val holder: MainComponentHolder,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any {
        // Indexes 0 to 18 each name one class. Every other value, including the 19 the holder uses
        // for receiverParentFactory and any negative number, falls to the else branch and builds a
        // ReceiverParentFactory.
        return when (index) {
            0 -> ParentChildMapper(holder)

            1 -> ParentWrapperFactory(holder)

            2 -> AuthStartComponentFactory(holder)

            3 -> ParentToChildMapper(holder)

            4 -> ParentPairTransformer(holder)

            5 -> ModuleProvider(holder)

            6 -> ScreenModuleFactory(holder)

            7 -> AuthComponentFactory(holder)

            8 -> ComponentProvider2(holder)

            9 -> ParentStateMapper(holder)

            10 -> AuthStartEmailComponentFactory(holder)

            11 -> NavigationStateMapper(holder)

            12 -> {
                // The flag is read only when slot 12 is first built. Because lazy runs this once,
                // the choice is fixed for the holder's lifetime: debuggable true gives
                // AltConsentsFactory, false gives ConsentsFactory.
                if (holder.debuggable) {
                    AltConsentsFactory(holder)
                } else {
                    ConsentsFactory(holder)
                }
            }

            13 -> ParentPairMapper(holder)

            14 -> StakingRouter(holder)

            15 -> ChildFactory(holder)

            16 -> ChildComponentFactory(holder)

            17 -> ParentMapper(holder)

            18 -> FeatureComponent(holder)
            else -> ReceiverParentFactory(holder)
        }
    }
}
