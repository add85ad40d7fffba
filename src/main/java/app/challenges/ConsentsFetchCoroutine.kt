/*
 * Suspends while the presenter's consent mediator returns its list of consents.
 */
package app.challenges

import com.jalronex.domain.entities.data.consent.consent.ConsentData

suspend fun fetchConsents(viewModel: ProfilePresenter): List<ConsentData> =
    viewModel.dashboardFactory.consentMediator.getConsents()
