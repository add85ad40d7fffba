package app.support2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.clipShape
import app.components.renderIcon
import app.components.shapeBorder
import app.draw.ResourceId
import app.di4.ComponentFactory
import app.registry.ComponentModifier
import core.Dependency
import app.registry.InstanceFactory
import app.rewards.RewardsModule
import app.payments.ui.ServiceProvider
import app.support2.RewardScreens.rewardRow
import app.ui.theme.LocalAppColors

object RewardItemView {
    /**
     * Shows the reward icon at the top and the reward text at the bottom.
     * With [settings] the icon is drawn as a bordered circle centered in a box of [adapter] dp,
     * otherwise it is drawn [adapter] dp large with bottom padding.
     */
    @Composable
    fun RewardItem(
        modifier: Modifier,
        iconSource: ResourceId,
        rewardText: String,
        rewardValue: String,
        adapter: Float,
        settings : Boolean,
    ) {
        // A Box stacks its children, and later ones are drawn on top. In the else branch the icon
        // is drawn over the text row where they overlap.
        Box(modifier.fillMaxWidth(1f)) {
            if (settings) {
                Box(
                    Modifier
                        .size(adapter.dp)
                        .align(Alignment.TopCenter),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon asks for a fixed 160 dp, centered in the adapter-sized box.
                    // Clipping comes before the border, so the border follows the circle.
                    renderIcon(
                        iconSource,
                        Modifier
                            .size(160.dp)
                            .clipShape(CircleShape)
                            .shapeBorder(5.dp, LocalAppColors.current.outline, CircleShape),
                    )
                }
                rewardRow(Modifier.align(Alignment.BottomCenter), rewardText, rewardValue)
            } else {
                rewardRow(Modifier.align(Alignment.BottomCenter), rewardText, rewardValue)
                renderIcon(
                    iconSource,
                    Modifier
                        .size(adapter.dp)
                        .align(Alignment.TopCenter)
                        .padding(bottom = 20.dp),
                )
            }
        }
    }
    
    /**
     * Creates a component of type 1 for [RewardsModule] whose factory always
     * returns the module built from [rewardOne] and [rewardTwo].
     */
    fun createRewardModule(
        rewardOne: String,
        rewardTwo: String,
    ): ComponentModifier {
        // The module is built once, so every factory call returns this same instance.
        val builder = RewardsModule(rewardOne, rewardTwo)
        
        val registration = ComponentModifier.builder(RewardsModule::class.java)
        registration.type = 1
        registration.factory = InstanceFactory(builder)
        return registration.build()
    }
    
    /**
     * Creates a component of type 1 for [RewardsModule] that depends on [Context];
     * its factory builds the module from [rewardOne] and [rewardTwo].
     */
    fun createRewardModuleWithContext(
        rewardOne: String,
        rewardTwo: ServiceProvider,
    ): ComponentModifier {
        val registration = ComponentModifier.builder(RewardsModule::class.java)
        registration.type = 1
        // Context is declared as a dependency so container.get(Context::class.java) can supply it.
        // A new module is built on each factory call.
        registration.add(Dependency.of(Context::class.java))
        registration.factory = ComponentFactory { container ->
            RewardsModule(rewardOne, rewardTwo.extract(container.get(Context::class.java)))
        }
        return registration.build()
    }
}
