package app.di

/**
 * The graph below the auth level: the component of the auth screen level that app.factory2.ChildStateFactory builds from the auth level's ParentState, over the application graph.
 */
class ChildState(@JvmField val appComponent: AppComponent)
