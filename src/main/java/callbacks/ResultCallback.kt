package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.kyc2.ActivityResultEvent
import app.kyc2.DashboardFragment

/**
 * The dashboard's buy and sell screens' result (kind 28): a completed one (RESULT_OK) reaches the
 * view model as ActivityResultEvent, as the dashboard's other activity results do.
 */
class ResultCallback(val kind: Int, private val fragment: DashboardFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.sendEvent(ActivityResultEvent)
    }
}
