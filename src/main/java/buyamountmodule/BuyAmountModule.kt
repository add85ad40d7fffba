package buyamountmodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias BuyAmountModule = app.buy.FeatureModule
