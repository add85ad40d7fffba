package holder

/** Holds the value the graph reads from it (app.di.api.SwitchingFactory id 12: the checkout environment). */
class TabHolder(@JvmField val value: Any?)
