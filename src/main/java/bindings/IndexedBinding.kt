package bindings

/**
 * One of the chat SDK graph's plain bindings, told apart by [index] (app.di.api.SwitchingFactory
 * builds them for its ids 1, 3, 5 and 14).
 */
class IndexedBinding(@JvmField val index: Int)
