package app.support

import app.zaldavex.AssetItem

/** The asset's name under the name the sell list reads it by. */
val AssetItem.currencyName: String get() = name
