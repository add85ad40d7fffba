package app.core4

import app.di5.Provider2

/**
 * A merged class: [kind] tells what an instance is.
 *
 * 17: the factory of the order-policy screen's view model (di.PresenterProvider hands it out
 * through orderPolicy.OrderPolicy): the providers of its interactor, of the screen tracker and of
 * the analytics session, read when a view model is made.
 */
class ColorPalette(
    @JvmField val interactorProvider: Provider2<*>,
    @JvmField val screenTrackerProvider: Provider2<*>,
    @JvmField val analyticsSessionProvider: Provider2<*>,
    @JvmField val kind: Int,
)
