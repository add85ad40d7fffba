package app.di

import app.di5.Provider2

/*
 * The stores that the auth start level (auth.start.di.AuthStartComponentFactory) reads on the
 * application graph, under its names: each is the graph's existing provider of that store.
 */

/** The crypto wallets' local store (the wallet DAO's repository). */
val AppComponent.cryptoWalletStore: Provider2<*> get() = walletLocalRepositoryProvider

/** The feature flags (the feature toggle mediator). */
val AppComponent.featureFlagsStore: Provider2<*> get() = featureFlagsMediator

/** The account (its auth mediator: session, tokens, blocked state). */
val AppComponent.accountStore: Provider2<*> get() = authMediatorDelegate

/** The session's shared buy-crypto state (the first commit's authgate factory reads sessionStore as BuyCryptoStateHolder). */
val AppComponent.sessionStore: Provider2<*> get() = appVersion
