/*
 * Shows the back camera preview under a scan-window overlay and sends the scan inputs to the view
 * model as events: the overlay's position and size once it is laid out, and a gallery picture once
 * one is picked. The overlay's drawable comes back through the view model's ItemAccessor state.
 * The camera starts only once permission is granted, and the ScanSession built lazily from the
 * preview is shut down with the view. Decoded text goes to the hosting activity, which must
 * implement QrScannerListener.
 */
package app.events2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.password.ViewModelFactory
import app.coroutines.lambda.ActionLambda
import app.ui.navigation2.BaseScreenFragment
import app.viewmodel5.BaseViewModel
import databinding.QrScannerBinding
import effects.UiEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import qrscanner.QrScannerListener

/**
 * Reads a QR code from the back camera, or from a picture picked in the gallery, and hands its text
 * to the hosting QrScannerListener.
 */
class QrScannerFragment : BaseScreenFragment(QrScannerBinding::inflate) {

    /**
     * ViewModelFactory(1) builds the QrScanViewModel, and the Lazy delays that until
     * eventViewModel is first read.
     */
    val viewModel: Lazy<BaseViewModel> = viewModels<QrScanViewModel> { ViewModelFactory(1) }

    override val eventViewModel: BaseViewModel get() = viewModel.value

    /**
     * Made on first use from the current binding's preview, so it is read only while the view
     * exists.
     */
    private var session: Lazy<ScanSession>? = null

    /**
     * Launched from onViewCreated only when the camera permission is not yet granted.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // Without the camera only the gallery button is left.
            if (granted) startCamera()
        }

    private val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled pick, or one with no data, sends nothing.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                ImageFromGalleryEvent(data).sendEvent()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!! as QrScannerBinding
        // startCamera returns early while this is null, as it is after onDestroyView.
        session = lazy { ScanSession(binding.previewView) }

        binding.closeButton.setOnClickListener { onBackAndHideKeyboard() }
        binding.galleryButton.setOnClickListener {
            pickImage.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        }
        // The scan window is centred on the preview; its offset is measured from the overlay's
        // centre.
        binding.overlay.doOnLayout { overlay ->
            val preview = binding.previewView
            // For example, a preview at x 0 that is 1080 wide and an overlay 600 wide give posX 0
            // + 540 - 300 = 240, the overlay's left edge when it is centred.
            val posX = preview.x + preview.width / 2f - overlay.width / 2f
            val posY = preview.y + preview.height / 2f - overlay.height / 2f
            DataEvent(posX, posY, overlay.width, overlay.height).sendEvent()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged keeps an unchanged drawable from being set again on each state
            // emission.
            eventViewModel.stateFlow
                .map { (it as ItemAccessor).value }
                .distinctUntilChanged()
                .collect { drawable -> binding.overlay.background = drawable as Drawable? }
        }

        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val session = session?.value ?: return
        val future = ProcessCameraProvider.getInstance(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            CameraBindCoroutine(future, session, this@QrScannerFragment, ActionLambda(5, this@QrScannerFragment)).run()
        }
    }

    override fun handleScreenAction(event: UiEvent) {
        // Both actions hand the text to the activity, and the cast fails if the activity is not a
        // QrScannerListener.
        when (event) {
            is NavigateBackAction -> (requireActivity() as QrScannerListener).onQrScanned(event.result)
            is ResultEffect -> (requireActivity() as QrScannerListener).onQrScanned(event.code)
        }
    }

    /**
     * Only an initialized session is closed, so a session that was never made is not built just to
     * be shut down.
     */
    override fun onDestroyView() {
        // The frame thread and the detector belong to this view's preview.
        session?.takeIf { it.isInitialized() }?.value?.let {
            it.executor.shutdown()
            it.scanner.close()
        }
        // Cleared so that a later view builds a new session from its own preview.
        session = null
        super.onDestroyView()
    }
}
