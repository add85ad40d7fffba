package handlers

/** The chat SDK graph's handler of the given [kind] (app.di.api.SwitchingFactory id 4 builds kind 26). */
class IndexedHandler(@JvmField val kind: Int)
