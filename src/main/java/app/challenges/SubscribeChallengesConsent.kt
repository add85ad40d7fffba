/*
 * Subscribes to CHALLENGES consent on the PUSH channel through the consent mediator and returns
 * its result.
 */
package app.challenges

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

suspend fun ProfilePresenter.subscribeChallengesConsent() =
    interactor.consentMediator.subscribeConsent(
        ConsentType.CHALLENGES,
        ChannelType.PUSH
    )
