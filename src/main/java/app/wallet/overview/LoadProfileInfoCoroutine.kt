/*
 * Suspends until the profile mediator's profileInfo flow emits, then returns that first value.
 */
package app.wallet.overview

import kotlinx.coroutines.flow.first
import app.account.HomeViewModel

internal suspend fun loadProfileInfoCoroutine(viewModel: WalletOverviewViewModel): Any? {

  val profileInfoFlow = (viewModel.interactor as HomeViewModel).profileMediator.profileInfo
  return profileInfoFlow.first()
}
