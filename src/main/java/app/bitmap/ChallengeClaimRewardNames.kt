package app.bitmap

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.keyboard.TextResolver
import app.support.CurrencyUiModel
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.ChallengeData
import java.io.File

// The names the claim-reward screen (fragment, view model, content) reads its pieces under.

/** The go-to-wallet button was tapped: the reward's wallet opens. */
internal data object ConfirmEvent2 : ChallengeClaimRewardEvent

/** The view model's second name for the close event. */
internal typealias FetchChallengesContinuation = ChallengeClaimRewardEvent.Close

/** A challenge's link, shared with its reward and drawn as the QR code. */
object DeepLinkUtil {
    fun getChallengeDeepLink(challenge: ChallengeData?): String? = challenge?.deeplink
}

/*
 * The screen's texts as the arguments carry them; the coins and the reward text are not in them
 * (they come from the challenge), so they start empty.
 */
internal val ChallengeClaimRewardData.title: String get() = claim.title
internal val ChallengeClaimRewardData.description: String get() = claim.description
internal val ChallengeClaimRewardData.walletButtonText: String get() = claim.button
internal val ChallengeClaimRewardData.shareTitle: String get() = sharing.title
internal val ChallengeClaimRewardData.shareDescription: String get() = sharing.description
internal val ChallengeClaimRewardData.rewardText: String get() = ""
internal val ChallengeClaimRewardData.backgroundCoinIconLeft: CurrencyUiModel? get() = null
internal val ChallengeClaimRewardData.backgroundCoinIconRight: CurrencyUiModel? get() = null
internal val ChallengeClaimRewardData.rewardCoinIcon: CurrencyUiModel? get() = null
internal val ChallengeClaimRewardData.rewardCurrencyIcon: CurrencyUiModel? get() = null

/*
 * The content's names for the state: the share card is composed once the QR code of the link is
 * rendered, and shows the background coins and the reward's coin.
 */
val ChallengeClaimRewardState.showShareCard: Boolean get() = qrBitmap != null
val ChallengeClaimRewardState.shareBitmap: Bitmap? get() = qrBitmap
val ChallengeClaimRewardState.shareButtonText: String get() = walletButtonText.orEmpty()
val ChallengeClaimRewardState.badgeCoin: CurrencyUiModel? get() = rewardCoinIcon
val ChallengeClaimRewardState.primaryCoin: CurrencyUiModel? get() = backgroundCoinIconLeft
val ChallengeClaimRewardState.secondaryCoin: CurrencyUiModel? get() = backgroundCoinIconRight

/** The QR code of [deeplink], [qrImageSize] pixels wide. */
fun QrBitmapRenderer.renderQrCode(qrImageSize: Int, deeplink: String): Bitmap = renderQrCode(qrImageSize, deeplink)

/** The screen hands its events to its view model. */
internal fun BaseViewModel.sendEvent(event: BaseEvent) = dispatchEvent(event)

/** [text] in the screen's language. */
internal fun Fragment.resolveText(text: TextResolver): String = text.resolveText(requireContext())

/** The screen's view model, scoped to the screen. */
internal inline fun <reified VM : androidx.lifecycle.ViewModel> Fragment.destinationViewModels(): Lazy<VM> =
    viewModels { ChallengeClaimRewardViewModelFactory() }

/**
 * Shares [bitmap] with [text] through the system's share sheet titled [title]; the image goes
 * through the app's file provider from the cache's shared folder.
 */
internal class ShareImageIntent(
    private val context: Context,
    private val bitmap: Bitmap?,
    private val text: String?,
    private val title: String?,
) {
    fun launch() {
        val intent = Intent(Intent.ACTION_SEND)
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
        if (bitmap != null) {
            val dir = File(context.cacheDir, "shared").apply { mkdirs() }
            val file = File(dir, "reward.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val uri = FileProvider.getUriForFile(context, context.packageName + ".share.provider", file)
            intent.type = "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.clipData = ClipData.newRawUri(null, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
        }
        context.startActivity(Intent.createChooser(intent, title))
    }
}
