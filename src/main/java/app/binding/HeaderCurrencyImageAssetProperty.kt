/*
 * Property reference to FiatWithdrawState::headerCurrencyImageAsset, passed to onCollectLatest by
 * the withdraw fragment.
 */
package app.binding

internal val HeaderCurrencyImageAssetProperty = FiatWithdrawState::headerCurrencyImageAsset
