/*
 * Shows the deposit QR screen in Compose and carries out one-off effects with classic Android
 * views. onViewCreated reads the WalletData argument, sends it as a DataEvent and creates
 * GalleryUtils. render draws from the view model's state flow. handleScreenAction handles four
 * effects: it goes back, copies the address with a confirmation, shares a rendered QR card with a
 * link text, or saves the card to the gallery. Sharing and saving both go through createQrBitmap,
 * which fills an inflated card layout off screen and draws it into a bitmap, while
 * pendingSaveImage keeps a save alive across a storage permission request.
 */
package deposit

import com.jalronex.application.R

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.createBitmap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.compose.ui.Modifier

import com.jalronex.domain.enums.Environment
import app.analytics.ScreenInfo
import app.graphics.BadgeColors
import app.graphics.BadgeDrawable
import app.graphics.BadgeDrawableBuilder
import app.graphics.BadgePattern
import app.graphics.FillBorder
import app.graphics.Stroke
import app.support.DepositQrScreen
import app.support.copyToClipboard
import app.support.dp
import app.support.loadIconSource
import app.ui.deposit.DepositInstructions
import app.ui.navigation2.StateFragment
import app.ui2.ErrorType.ERROR
import app.ui2.ErrorType.INFO
import app.viewmodel5.BaseViewModel
import app.wallet.overview.ViewModelFactory
import androidx.core.content.ContextCompat
import font.GalleryUtils
import com.jalronex.domain.entities.data.wallet.WalletData

class DepositQrFragment : StateFragment<DepositQrState, ImageEventSource>() {
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.DEPOSIT_QR

    /**
     * Set in onViewCreated; the ShareImage branch reads it, so an effect arriving earlier would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var walletData: WalletData

    /**
     * Gives the StateFragment base the same instance that render collects state from.
     */
    override val eventViewModel: BaseViewModel get() = viewModel

    /**
     * Scoped to this fragment and created through ViewModelFactory, so it survives configuration
     * changes with the fragment.
     */
    private val viewModel: WalletDetailsViewModel by viewModels(factoryProducer = { ViewModelFactory() })

    @Composable
    override fun render() {
        // The cast assumes the state flow only ever holds DepositQrState; any other state would
        // throw ClassCastException during composition.
        DepositQrScreen(
            viewModel.stateFlow.collectAsState().value as DepositQrState,
            ::sendEvent,
            Modifier
        )
    }

    /**
     * Created in onViewCreated; a save before that fails inside saveImageToGallery's catch and
     * shows the save error.
     */
    lateinit var galleryUtils: GalleryUtils
    /**
     * Holds the save effect while the storage permission dialog is open so the launcher callback
     * can retry it.
     */
    private var pendingSaveImage: SaveImage? = null

    override fun handleScreenAction(effect: ImageEventSource) {
        when (effect) {
            is BackEffect -> onBackAndHideKeyboard()

            is CopyAddress -> {
                // The resolved title becomes the clip label and the address the copied text, then
                // a success message is sent.
                copyToClipboard(requireContext(), resolveString(effect.title), effect.address)
                sendEvent(MessageEvent(R.string.message_copy_success, INFO))
            }

            is ShareImage -> {
                // Holds the rendered card Bitmap, which insertImage below takes as its image.
                val uri = createQrBitmap(requireContext(), effect.qrBitmap, effect.currencyData, effect.address)
                val walletData = walletData
                val networkSymbol = walletData.currency.code
                // Both links carry the wallet address and currency code as query parameters; only
                // the host and ids differ between DEV and other environments.
                val depositSendUrl = if (Environment.current == Environment.DEV) {
                    "https://links-dev.example/DEV_TEMPLATE_ID/DEV_LINK_ID/send-crypto?address=${walletData.address}&currencyCode=$networkSymbol"
                } else {
                    "https://links.exampleapp.example/TEMPLATE_ID/LINK_ID/send-crypto?address=${walletData.address}&currencyCode=$networkSymbol"
                }
                // The text is the address, a blank line, then the alert string with the send link
                // filled in.
                val shareText = "${walletData.address}\n\n${
                    getString(
                        R.string.share_text_transaction_alert,
                        depositSendUrl
                    )
                }"
                val context = requireContext()
                if (uri == null && shareText == null) {
                    throw IllegalArgumentException("Did not content to share")
                }
                // The QR picture goes through the media store, which hands out a content Uri to share.
                val imageUri = android.provider.MediaStore.Images.Media.insertImage(context.contentResolver, uri, "qr", null)?.let(android.net.Uri::parse)
                // With a media store Uri the chooser gets an image type, the stream and the text;
                // if insertImage returned null it falls back to plain text only.
                androidx.core.app.ShareCompat.IntentBuilder(context).setType(if (imageUri != null) "image/*" else "text/plain").also { if (imageUri != null) it.setStream(imageUri) }.setText(shareText).startChooser()
            }

            is SaveImage -> saveImageToGallery(effect)
        }
    }

    /**
     * On API 28 and lower without WRITE_EXTERNAL_STORAGE it only asks for the permission and
     * returns; on grant the launcher calls this method again with the pending effect, which then
     * passes the check.
     */
    fun saveImageToGallery(effect: SaveImage) {
        // Tells the finally block whether the pending effect must outlive this call.
        var awaitingPermission = false
        try {
            // Stored before the check so the permission callback can find it.
            pendingSaveImage = effect

            // API 29 and above skip the permission check entirely.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                awaitingPermission = true
            } else {
                val qrImageName = requireContext().getString(R.string.qr_image_name)
                // Renders the same card used for sharing, then saves it under the localized image
                // name.
                val bitmap = createQrBitmap(requireContext(), effect.qrBitmap, effect.currencyData, effect.address)
                galleryUtils.saveBitmapToGallery(qrImageName, bitmap)
                sendEvent(MessageEvent(R.string.message_save_success, INFO))
            }
        } catch (t: Throwable) {
            // Any failure, from launching the request to rendering or saving, is logged and
            // reported as an error message instead of being rethrown.
            DepositInstructions.logError(this, "saveImageToGallery()", t)
            sendEvent(MessageEvent(R.string.message_save_error, ERROR))
        } finally {
            // Cleared after every finished attempt, success or failure; kept while waiting. If the
            // user denies, it stays until the next save call overwrites it.
            if (!awaitingPermission) pendingSaveImage = null
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called while
     * the fragment is being initialized; a denial does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) pendingSaveImage?.let(::saveImageToGallery)
    }

    /**
     * Renders the QR card layout with Android views and draws it into a bitmap.
     */
    fun createQrBitmap(
        context: Context,
        qrBitmap: Bitmap,
        currencyData: CurrencyData,
        address: String
    ): Bitmap {
        // Card background: the logo at scale 1.28 with an orange tint over a dark orange fill.
        fun darkMode(
            context: Context,
            colors: BadgeColors,
            pattern: BadgePattern
        ): BadgeDrawable {
            return BadgeDrawableBuilder(context)
                .apply {
                    border = FillBorder(null, null)
                    setColor(R.color.orange_dark_4)
                    setDrawable(R.drawable.logo)
                    setTint(R.color.orange_2)
                    this.scale = 1.28f
                }
                .build()
        }

        // Frame behind the QR: a 5 dp stroke, 8 dp corner radius and the logo at scale 2.0,
        // shifted by offsetY.
        fun frameBadge() =
            BadgeDrawableBuilder(requireContext())
                .apply {
                    border = Stroke(
                        5.dp
                    )
                    this.offsetY = -0.45f
                    scale = 2.0f
                    this.setColor(R.color.base_04)
                    setDrawable(R.drawable.logo)
                    setTint(R.color.orange_2)
                    radius = 8.dp
                }
                .build()

        // Inflated with a null parent, so it is never attached to a window and the root's XML
        // layout params are ignored; the measure call below sets its size.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_deposit_qr_code, null)
        val imgQr = view.findViewById<ImageView>(R.id.qrImage)
        val container = view.findViewById<ConstraintLayout>(R.id.containerQr)
        val frQRCode = view.findViewById<FrameLayout>(R.id.frQRCode)
        val ivCurrencyIcon =
            view.findViewById<AppCompatImageView>(R.id.currencyImage)
        val tvCurrencyIdentifier = view.findViewById<TextView>(R.id.currencyIdentifier)
        val tvNetworkName = view.findViewById<TextView>(R.id.tvNetworkName)
        val tvAddress = view.findViewById<TextView>(R.id.tvAddress)

        val background = darkMode(requireContext(), BadgeColors.ORANGE_3_AND_ORANGE, BadgePattern.WAVY)

        imgQr.setImageBitmap(qrBitmap)
        container.background = background
        frQRCode.background = frameBadge()

        ivCurrencyIcon.loadIconSource(currencyData.coinIconSource)
        tvCurrencyIdentifier.text = getString(R.string.currency_code_and_name, currencyData.coinCode)
        tvNetworkName.text =
            "${getString(R.string.network)} ${currencyData.networkName}".uppercase()
        tvAddress.text = address

        // Width is fixed to the screen width in pixels and height is left open, so the card grows
        // to fit its content.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                context.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Layout must follow measure so that children have positions before draw.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // The bitmap matches the measured size, for example 1080 pixels wide on a 1080-pixel
        // screen; createBitmap defaults to ARGB_8888.
        val resultBitmap = createBitmap(view.measuredWidth, view.measuredHeight)
        val canvas = Canvas(resultBitmap)
        view.draw(canvas)

        return resultBitmap
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing wallet_data key casts null and throws, as does a value of another type.
        walletData = requireArguments().getSerializable("wallet_data") as WalletData
        // Sends the wallet to the view model with the default QR size of 120.
        sendEvent(DataEvent(walletData))
        galleryUtils = GalleryUtils(requireContext())
    }
}

/** The text of [text] in this screen's context (the copied address's clip label). */
private fun androidx.fragment.app.Fragment.resolveString(text: app.keyboard.TextResolver): String = text.resolveText(requireContext())
