package app.di

/**
 * The component of the auth level of the graph, which AuthComponentHolder builds over the
 * application graph; the auth screens' holders build theirs from it.
 */
class ParentState(@JvmField val appComponent: AppComponent)
