package owners

/** The store (kind 0) and extras (kind 1) producer of a view model's lazy. */
typealias LazyOwnerAccess = app.viewmodel2.ViewModelStoreProvider
