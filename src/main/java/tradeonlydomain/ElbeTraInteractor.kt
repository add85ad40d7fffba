package tradeonlydomain

/** The trade-only screen's interactor (ElbeTraViewModel's). */
typealias ElbeTraInteractor = app.base.BaseInterface
