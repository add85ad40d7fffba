package app.di

/**
 * The graph below the auth level: the component of the auth screen level that app.mapping3.ParentMapper builds from the auth level's ParentState, over the application graph.
 */
class ChildComponent(@JvmField val appComponent: AppComponent)
