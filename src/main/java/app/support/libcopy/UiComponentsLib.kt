package app.support

// Library code that R8 merged into UiComponents.kt (a default-argument bridge over types no file
// declares; no project caller): kept verbatim, out of the build.

import app.items.SizedItem
import app.misc.MiscUtils


fun sizeOf(item: SizedItem, value: Int): Int {
    return MiscUtils.resolve(item, value, 31)
}
