package orderPolicy

import app.core4.ColorPalette

/**
 * The order-policy screen's view model factory as the graph hands it out (di.PresenterProvider's
 * presenterProvider): it keeps the factory it wraps.
 */
class OrderPolicy(@JvmField val factory: ColorPalette)
