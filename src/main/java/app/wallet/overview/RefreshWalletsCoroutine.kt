package app.wallet.overview

/** The pull-to-refresh body that [loadingScopeCoroutine] runs on the IO dispatcher: a wallet sync. */
internal suspend fun refreshWalletsCoroutine(viewModel: WalletOverviewViewModel) = syncWalletsCoroutine(viewModel)
