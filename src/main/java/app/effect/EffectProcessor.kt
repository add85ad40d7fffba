package app.effect

import app.action.CompletedOutcome
import app.action.EffectOutcome
import app.action.PushTokenPreparedEffect
import app.action.RefreshUser
import app.action.UserLoggedInEffect
import app.action.UserRestoredEffect
import app.conversation.model.User
import app.core.ConversationKitEvent
import app.core.SuccessResult
import app.core.UserUpdated
import app.locale.LocaleProvider

/**
 * Turns the effects that change who the store acts for into outcomes: a login or a restored user
 * moves the store to that user's access level.
 */
internal class EffectProcessor(
    val accessLevelFactory: AccessLevelFactory,
    val localeProvider: LocaleProvider,
) {
    fun handleUserLoggedIn(effect: UserLoggedInEffect, events: List<ConversationKitEvent>): EffectOutcome {
        val result = effect.result
        val user = (result as? SuccessResult)?.value as? User
            ?: return CompletedOutcome(events = events, result = result)
        return CompletedOutcome(
            newAccessLevel = accessLevelFactory.createUserAccessLevel(user),
            events = events,
            result = result,
        )
    }

    // The token has been stored by the processor; the user's access level sends it once a user exists.
    fun handlePushTokenPrepared(effect: PushTokenPreparedEffect): EffectOutcome =
        CompletedOutcome(result = SuccessResult(effect.pushToken))

    // A user kept from an earlier session takes over at once and is then fetched again.
    fun handleUserRestored(effect: UserRestoredEffect): EffectOutcome {
        val user = effect.user ?: return CompletedOutcome(result = effect.result)
        return CompletedOutcome(
            newAccessLevel = accessLevelFactory.createUserAccessLevel(user),
            events = listOf(UserUpdated(user)),
            actions = listOf(RefreshUser),
            result = SuccessResult(user),
        )
    }
}
