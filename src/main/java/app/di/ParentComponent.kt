package app.di

/**
 * The graph below the auth level: the component of the auth screen level that app.parentlink.ChildStateFactory builds from the auth level's ParentState, over the application graph.
 */
class ParentComponent(@JvmField val appComponent: AppComponent)
