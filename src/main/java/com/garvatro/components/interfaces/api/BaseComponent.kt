package com.garvatro.components.interfaces.api

import android.view.View
import androidx.compose.runtime.Composable
import com.garvatro.components.interfaces.model.ComponentName

/**
 * Definition of UI Component
 */
public interface BaseComponent {
    /**
     * Returns the name of the payment method associated with this component.
     *
     * @return ComponentName indicating the payment method type
     */
    public val name: ComponentName

    /**
     * Provides a view for the component.
     *
     * @param container The view the component is provided for.
     * @return The created view.
     */
    public fun provideView(container: View): View

    /**
     * Renders the component.
     */
    @Composable
    public fun Render()
}
