package app.state2

import app.analytics.AnalyticsTracker
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * The cancel-buy screen's interactor (CancelBuyViewModel's): the acquisition flow's cancel call
 * and the locale the user's amounts are formatted in.
 */
interface CancelBuyInteractor : AnalyticsTracker {
    val acquisitionApi: ChallengeMediator
    val localeSource: LocaleSource
}

/** Gives the user's amount locale. */
fun interface LocaleSource {
    fun getLocale(): VengaLocale
}

/** The graph's cancel-buy interactor: the challenge mediator's acquisition calls and the profile's amount locale. */
class CancelBuyInteractorImpl(
    override val acquisitionApi: ChallengeMediator,
    profileMediator: ProfileMediator,
) : CancelBuyInteractor {
    override val localeSource: LocaleSource = LocaleSource { profileMediator.applicationVengaLocale }
}
