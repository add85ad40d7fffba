/*
 * Serves as a callback for SumsubActivity in one of two roles chosen by kind. With 0 it adds a
 * root_screen extra to an Intent, using the activity's SettingsAction extra or else Profile(true).
 * With any other kind it logs an SDK state and forwards it as a SumsubStateEvent.
 */
package app.kyc

import logging.logInfo
import android.content.Intent
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import app.settings2.Profile
import app.settings2.SettingsAction

class SumsubActivityHandler(
    private val activity: SumsubActivity,
    private val kind: Int,
)  : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // p1 must match kind, an Intent for 0 and an SNSSDKState otherwise, or the cast throws
        // ClassCastException.
        when(kind) {

            0 -> (p1 as Intent).putExtra(
                "root_screen",
                (activity.additionalExtra as? SettingsAction)
                    ?: Profile(true))

            else -> {

                val newState = p1 as SNSSDKState

                logInfo(
                    activity,
                    "SumsubLog SumsubSDK.onStateChanged() $newState"
                )

                activity.sendEvent(SumsubStateEvent(newState))

            }
        }

    }

}
