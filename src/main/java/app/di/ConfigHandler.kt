package app.di

/**
 * The component of the main level's holder ui.navigation.ParentStateMapper (its index 9), built
 * over the application graph and its mediator graph.
 */
class ConfigHandler(
    @JvmField val appComponent: AppComponent,
    @JvmField val mediatorComponent: MediatorComponent,
)
