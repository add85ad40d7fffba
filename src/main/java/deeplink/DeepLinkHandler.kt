/*
 * Receives deep-link results and opens DeeplinkActivity either with a referral code extra or with
 * the link's URI. Error results and results without a deep link are ignored. When both a referral
 * code and a URI are present, the referral code wins.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.jalronex.application.App
import com.jalronex.application.ui.deeplink.DeeplinkActivity

class DeepLinkHandler(val app: App) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status === DeepLinkResult.Status.ERROR) return
        val deepLinkObj = result.deepLink ?: return
        val source = deepLinkObj.getStringValue(REFERRAL_KEY)
        val intent: Intent
        val deepLinkObjUri = deepLinkObj.deepLinkValue
        val data: Uri?
        if (deepLinkObjUri != null) {
            data = Uri.parse(deepLinkObjUri)
        } else {
            data = null
        }
        if (!source.isNullOrBlank()) {
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            intent = Intent(app.applicationContext, DeeplinkActivity::class.java)
            intent.putExtra("extra_referral_code", source)
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else if (APPSFLYER_ONELINK_HOST == data?.host) {
            intent = Intent(app.applicationContext, DeeplinkActivity::class.java)
            intent.data = data
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        const val REFERRAL_KEY = "deep_link_sub1"
        const val APPSFLYER_ONELINK_HOST = "links.exampleapp.example"
    }
}
