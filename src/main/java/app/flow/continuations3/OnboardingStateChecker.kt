package app.flow.continuations3

import app.convert.Effect
import app.component.AppComponentHolder
import app.payments.CardSchemeMediator
import repositories.PaymentOptionsRepository
import app.convert.ShowKycOnboardingEffect
import mainscreen.ConfirmEvent

import app.analytics2.AnalyticsManager
import app.analytics2.ConnectionManager
import app.datetime.DateFormat
import app.datetime.DateTime
import app.base.BaseMediator
import app.history.util.taxRemediationDate
import app.rates2.MetaRepository
import app.repository.ConsentRepository
import repositories.FeatureToggleRepository
import repositories.TreasureHuntRepository
import app.storage.PersistentPreferenceStorage
import app.storage.PreferenceStorage
import app.ui.base2.EventSource
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.MelriZoMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.first
import app.convert.ShowTaxRemediationModalEffect
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.enums.Language

class OnboardingStateChecker(
    serverStatusRepository: MetaRepository,
    private val authMediator: AuthMediator,
    private val socketConnectionManager: ConnectionManager,
    val profileMediator: ProfileMediator,
    val currencyMediator: CurrencyMediator,
    private val cryptoWalletMediator: WalletMediator,
    val featureToggleRepository: FeatureToggleRepository,
    val featureToggleMediator: FeatureToggleMediator,
    val treasureHuntRepository: TreasureHuntRepository,
    val consentRepository: ConsentRepository,
    val preferenceStorage: PreferenceStorage,
    private val persistentPreferenceStorage: PersistentPreferenceStorage,
    val melriZoMediator: MelriZoMediator,
    val analyticsManager: AnalyticsManager,
    val exchangeMediator: ExchangeMediator,
    val transactionOnHoldMediator: TransactionOnHoldMediator
) : BaseMediator(authMediator, serverStatusRepository), EventSource {
    /**
     * While false, a profile in REVERYFICATION status counts as blocked; setting it true lifts
     * only that case, never a set blockedAt.
     */
    var sumsubReverified = false

    suspend fun loadAdditionalInfo(): DateTime? {
        val profileInfo = profileMediator.profileInfo.first()
        return taxRemediationDate(profileInfo.additionalInfo)
    }

    suspend fun getFormattedLastDate(): String {
        val lastDate = loadAdditionalInfo()
        // This returns an empty string when the profile has no tax remediation date.
        return lastDate?.formatLocalized(profileMediator.applicationLanguageLocale, DateFormat.DD_MM_YYYY_HH_MM) ?: ""
    }

    /** The blocked-profile check under the name its continuation frame re-enters (OwnerContinuationC). */
    suspend fun isAccountBlocked(): Boolean = isProfileBlocked()

    suspend fun isProfileBlocked(): Boolean {
        val profileInfo = profileMediator.profileInfo.first()
        val status = profileInfo.additionalInfo.sumsubVerificationStatus
        return profileInfo.blockedAt != null ||
            (status == SumsubVerificationStatus.REVERYFICATION && !sumsubReverified)
    }

    suspend fun shouldShowKycOnboarding(): Boolean {
        val availableByToggle = featureToggleRepository.isToggleEnabled(FeatureToggles.KYC_FLOW_V2.key).first()
        if (!availableByToggle) return false
        // A failed refresh is ignored, and the check then uses whatever profile info was last
        // emitted.
        runCatching {
            profileMediator.updateProfileInfo()
        }
        val profileInfo = profileMediator.profileInfo.first()
        val status = profileInfo.additionalInfo.sumsubVerificationStatus
        val acceptableStatus = status == SumsubVerificationStatus.NOT_INIT || status == SumsubVerificationStatus.UNVERIFIED
        if (!acceptableStatus) return false
        val profileUuid = preferenceStorage.profileUuid()
        // The key includes the profile UUID, so each profile on the device has its own flag; a
        // missing value counts as not shown.
        val modalShown = persistentPreferenceStorage.getBoolean("kyc_onboarding_shown" + profileUuid) ?: false
        return !modalShown
    }

    suspend fun shouldShowTaxRemediation(): Boolean {
        val availableByToggle = featureToggleRepository.isToggleEnabled(FeatureToggles.TAX_INFO_REMEDIATION.key).first()
        if (!availableByToggle) return false
        // A date already in the past gives a negative day count, so it still passes the 30-day
        // check. For example, 45 days ahead returns false, and 10 days ago continues.
        val lastDate = loadAdditionalInfo() ?: return false
        // Only shown once less than 30 days remain until the date
        if ((lastDate - DateTime()).inWholeDays > 30L) return false
        val profileUuid = preferenceStorage.profileUuid()
        val modalShown = persistentPreferenceStorage.getBoolean("tax_remediation_modal_shown" + profileUuid) ?: false
        return !modalShown
    }

    suspend fun shouldShowTreasureHunt(onboardingStepPassed: Boolean): Boolean {
        val isEventActive = melriZoMediator.subscribeIsEventActive().first()
        // An already passed step returns true regardless of the event state, and readyForShowHunt
        // is not called for it.
        if (onboardingStepPassed) return true
        if (!isEventActive) return false
        val status = treasureHuntRepository.observeStatus().first()
        if (status.isEligible &&
            status.onboardingRequired &&
            !status.onboardingCompleted
        ) {
            // This is called only for an eligible user whose hunt onboarding is required and not
            // yet completed.
            melriZoMediator.readyForShowHunt()
            return true
        }
        return false
    }

    /**
     * The main screen's step on each resume (the notifications' state, [isNotificationsEnabled]):
     * none. The KYC onboarding is the main screen start's ([getStartEffect], as the first commit's
     * ScreenEventHandler's last case shows it, stored as shown first), and the treasure hunt's
     * onboarding too (StartTioOnboardingEvent): shown here as well, the start's KYC onboarding
     * came twice, and "Later" closed only one of them.
     */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun toggleSetting(isNotificationsEnabled: Boolean): Effect? = null

    /** The payment cards' schemes, preloaded when the main screen starts (the graph's payment methods source). */
    val cardSchemeMediator: CardSchemeMediator by lazy {
        CardSchemeMediator((AppComponentHolder.instance.component().paymentsHub.get() as PaymentOptionsRepository).api)
    }

    /** The dashboard's name for the crypto wallet mediator (it syncs the wallets). */
    val walletMediator: WalletMediator get() = cryptoWalletMediator

    /** The dashboard's name for the auth mediator that sends the AppsFlyer token. */
    val appsFlyerMediator: AuthMediator get() = authMediator

    /**
     * The profile's language and the app's, when they differ and the user has not opted out of
     * the chooser; null otherwise.
     */
    suspend fun getLanguagesToChoose(): Pair<Language, Language>? {
        if (profileMediator.dontShowLanguageChooserOnLogin) return null
        val profileLanguage = profileMediator.getProfileLanguage()
        val applicationLanguage = profileMediator.applicationLanguage
        return if (profileLanguage != applicationLanguage) profileLanguage to applicationLanguage else null
    }

    /** The first required agreement the user has not signed yet, or null when all are signed. */
    suspend fun getUnacceptedAgreement(): Agreement? =
        consentRepository.getRequiredAgreements().firstOrNull()

    /** The tax remediation modal (name, deadline, language) when it is due, else null. */
    suspend fun getTaxRemediationModal(): ShowTaxRemediationModalEffect? {
        if (!shouldShowTaxRemediation()) return null
        return ShowTaxRemediationModalEffect(
            profileMediator.firstName,
            getFormattedLastDate(),
            profileMediator.applicationLanguage,
        )
    }

    /**
     * What the main screen shows first when it starts empty (ConsentsReadyEvent), in the order of the
     * dashboard's start callbacks, after the agreements' check (AgreementLoader): the KYC onboarding while
     * it is due, else the tax remediation modal while it is due (each modal stored as shown for the
     * profile), else ConfirmEvent: the tabs.
     */
    suspend fun getStartEffect(): Effect {
        val profileUuid = preferenceStorage.profileUuid()
        if (shouldShowKycOnboarding()) {
            persistentPreferenceStorage.putBoolean("kyc_onboarding_shown$profileUuid", true)
            return ShowKycOnboardingEffect.INSTANCE
        }
        val taxRemediationModal = getTaxRemediationModal() ?: return ConfirmEvent
        persistentPreferenceStorage.putBoolean("tax_remediation_modal_shown$profileUuid", true)
        return taxRemediationModal
    }
}
