/*
 * An abstract base fragment that lets the user attach document images from the camera, the gallery
 * or a capture screen, and turns each outcome into an event for an ImageDocumentsAwareViewModel.
 * Gallery picks arrive through a PhotoPickerLauncher created in onCreate, and its pending request
 * id is saved and restored across recreation. Results from the capture, preview, rotation and
 * instructions screens arrive as fragment results on the activity's fragment manager, registered
 * in onViewCreated. Events from the view model flow the other way through handleEvent, which opens
 * those screens or passes the event to the superclass.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ScreenEvent2
import com.ixrevan.sns.core.presentation.base.BaseViewModelFragment
import com.ixrevan.sns.core.presentation.base.ViewModelContract.ViewStates
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.MimeTypes
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.presentation.android.PhotoPickerLauncher
import com.ixrevan.sns.internal.core.presentation.common.ImageSourceChooser
import com.ixrevan.sns.internal.features.data.model.common.DocumentResult
import com.ixrevan.sns.internal.features.data.model.common.DocumentResults
import app.auth.start.ConfirmEvent
import com.ixrevan.sns.internal.features.domain.documents.DashboardEvent
import com.ixrevan.sns.internal.features.domain.documents.DocumentEvents
import com.ixrevan.sns.internal.core.presentation.base.adapter.DocumentItem
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentFragment
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimplePreviewFragment
import com.ixrevan.sns.internal.features.presentation.utils.AsyncEvent
import com.ixrevan.sns.internal.log.LogFactory
import com.ixrevan.sns.internal.log.LogTag
import java.io.File

internal abstract class BaseDocumentPickerFragment<V : ViewBinding, S : ViewStates.ViewStateBase, VM : ImageDocumentsAwareViewModel> :
    BaseViewModelFragment<V, S, VM>() {

    /**
     * Stays null until onCreate runs; openGallery and onSaveInstanceState skip their work while it
     * is null.
     */
    var photoPicker: PhotoPickerLauncher? = null

    /**
     * When a subclass returns null, warning states from the view model are dropped without showing
     * anything.
     */
    abstract fun getBottomSheetView(): SNSCommonBottomSheetView?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The accepted mime types come from getGalleryType, so a subclass that overrides it also
        // changes what the picker offers. The callback ignores its first argument and forwards
        // only the uri. The launcher is added as a lifecycle observer so it follows this
        // fragment's lifecycle.
        photoPicker = PhotoPickerLauncher(
            registry = requireActivity().activityResultRegistry,
            tag = LogTag.from(this),
            types = MimeTypes.resolve(getGalleryType()),
            callback = { _, uri -> onPhotoSelected(uri) },
            restriction = "TYPE_UNKNOWN",
        ).apply {
            // Gives the new launcher the request id saved by onSaveInstanceState before the
            // fragment was recreated.
            if (savedInstanceState != null) {
                savedInstanceState.getString(KEY_LAST_PICKER_REQUEST_ID)?.let { restoreRequestId(it) }
            }
        }.also { lifecycle.addObserver(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when there is no picker or no current request id, so a later onCreate
        // restores nothing.
        photoPicker?.let { picker ->
            picker.currentRequestId()?.let { outState.putString(KEY_LAST_PICKER_REQUEST_ID, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is tied to this fragment as lifecycle owner. A later registration for the
        // same key on the activity's manager replaces the earlier one.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_PHOTO_PICKER,
            this
        ) { k, b -> onDocumentResultReceived(k, b) }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_PHOTO_VIEWER,
            this
        ) { k, b -> onResultDataReceived(k, b) }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_IMAGE_ROTATION,
            this
        ) { k, b ->
            onRotationResult(k, b)
        }
        // This key carries idDocSetType and the concrete class name. For example, set type
        // IDENTITY in subclass com.a.Foo gives instructions_request_key_IDENTITY_com.a.Foo. It is
        // the same key that handleEvent passes to onConfirm, so the instructions result comes back
        // to onPayloadResult.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            buildInstructionsRequestKey2(),
            this
        ) { k, b ->
            onPayloadResult(k, b)
        }

        collectWithLifecycle(
            viewModel.getStateFlow(),
            viewLifecycleOwner
        ) {
            // Only the warning state is handled here; any other state is ignored. When the sheet
            // is dismissed, the intent carried by the state is sent back to the view model.
            when (it) {
                is ImageDocumentsAwareViewModel.WrappedIntent.WarningBottomSheet -> {
                    getBottomSheetView()?.let { bottomSheet ->
                        WarningBottomSheet(bottomSheet) { viewModel.emitEvent(it.intent) }.show(it.title, it.message)
                    }
                }
            }
        }
    }

    private fun onResultDataReceived(s: String, bundle: Bundle) {
        // If the bundle has no DashboardEvent, no event is emitted.
        bundle.getParcelable<DashboardEvent>(RESULT_DATA)?.let {
            viewModel.emitEvent(ImageDocumentsAwareViewModel.OnPhotoPreviewed(it))
        }
    }

    private fun onDocumentResultReceived(s: String, bundle: Bundle) {
        // Either parcelable may be missing and is passed on as null, together with the result code
        // taken from the same bundle.
        viewModel.emitEvent(
            ImageDocumentsAwareViewModel.OnImagePicked(
                bundle.getParcelable<DocumentResult>(DOCUMENT_RESULT),
                bundle.getParcelable<DocumentResults>(DOCUMENT_RESULTS),
                BaseScreen.extractResultCode(bundle),
            )
        )
    }

    /**
     * Read from resources by default. The value is used both to resolve the picker's mime types
     * and as the type sent with each gallery pick.
     */
    open fun getGalleryType(): String {
        return resources.getString(R.string.sns_gallery_type)
    }

    open fun onFieldClicked(viewId: Int) {
        viewModel.emitEvent(ImageDocumentsAwareViewModel.ShowImageSourcePicker(viewId))
    }

    /**
     * Events are checked in this order, and any event not matched is left to the superclass.
     */
    override fun handleEvent(event: ScreenEvent2) {
        if (event is ImageDocumentsAwareViewModel.ImageSourcePickerEvent) {
            highlightView(event)
        } else if (event is ConfirmEvent) {
            appListener?.onConfirm(buildInstructionsRequestKey2(), event.documents, event.type)
        } else if (event is DocumentEvents.PhotoPickerRequested) {
            val request = event.request()
            // The screen is opened with REQUEST_PHOTO_PICKER as its result key, so its answer
            // lands in onDocumentResultReceived.
            PhotoDocumentFragment.newInstance(
                request.documentId,
                request.idDocType.type,
                request.country,
                request.docSetType,
                request.imagesAllowed,
                request.maxImages,
                request.expectedCount,
                request.showHint,
                request.extras
            ).forResult(REQUEST_PHOTO_PICKER)
                .also {
                    navigateTo(it, "SNSPhotoDocumentPickerFragment2")
                }
        } else if (event is ImageDocumentsAwareViewModel.RequestPhotoPreview) {
            // Its result key routes the preview outcome to onResultDataReceived.
            SimplePreviewFragment.newInstance(event.photo, idDocSetType)
                .forResult(REQUEST_PHOTO_VIEWER)
                .also {
                    navigateTo(it, TAG_PHOTO_VIEWER)
                }
        } else if (event is ImageDocumentsAwareViewModel.PreviewConfirmed) {
            // Confirming a preview leads to the gallery path.
            openGallery()
        } else {
            super.handleEvent(event)
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to the delete button at the given
     * index.
     */
    open fun onDocumentDeleted(index: Int) {
    }

    fun buildInstructionsRequestKey2(): String {
        return "instructions_request_key_${idDocSetType}_${this::class.qualifiedName}"
    }

    fun highlightView(event: ImageDocumentsAwareViewModel.ImageSourcePickerEvent) {
        val viewId = event.viewId
        // Returns silently when the view is gone or has no child with this id, so no chooser
        // appears.
        sourceChooser.showFor(view?.findViewById<View>(viewId) ?: return)
    }

    /**
     * Forwards a photo picked from the gallery to the view model.
     */
    fun onPhotoSelected(uri: Uri?) {
        // A null uri produces no event.
        if (uri == null) return
        try {
            viewModel.emitEvent(
                ImageDocumentsAwareViewModel.OnGalleryImagePicked(
                    requireContext().applicationContext,
                    getGalleryType(),
                    uri
                )
            )
        } catch (e: Exception) {
            // Failures, including requireContext throwing when the fragment is detached, are
            // logged and not rethrown.
            LogFactory.e(LogTag.from(this), e.message.orEmpty(), e)
        }
    }

    private fun onRotationResult(s: String, bundle: Bundle) {
        // The rotation defaults to 0 when absent, but a missing file ends the handler without an
        // event.
        val rotation = bundle.getInt(KEY_ROTATION, 0)
        val file = (bundle.getSerializable(KEY_FILE) as File?) ?: return

        viewModel.emitEvent(
            ImageDocumentsAwareViewModel.ImageRotationChanged(
                file,
                rotation
            )
        )
    }

    private fun onPayloadResult(s: String, bundle: Bundle) {
        // The payload may be null; the success flag is read from the same bundle.
        val payload = bundle.getParcelable<Parcelable>(KEY_PAYLOAD)
        viewModel.emitEvent(
            ImageDocumentsAwareViewModel.OnInstructionsShowed(
                success = BaseScreen.extractSuccess(bundle),
                payload = payload
            )
        )
    }

    /**
     * Opens the image rotation screen for the document's file, if it has one.
     */
    open fun onDocumentSelected(doc: DocumentItem) {
        // A document without a file is ignored. The rotation screen is asked to answer on
        // REQUEST_IMAGE_ROTATION, which onRotationResult handles.
        doc.file?.let { file ->
            appListener?.openImageRotation(file, doc.type, idDocSetType, REQUEST_IMAGE_ROTATION)
        }
    }

    /**
     * Built when the fragment is constructed, with references to this fragment's camera and
     * gallery handlers; highlightView uses it.
     */
    private val sourceChooser = ImageSourceChooser(this, ::openCamera, ::openGallery)

    private fun openCamera() {
        viewModel.emitEvent(ImageDocumentsAwareViewModel.ShowCameraRequest)
    }

    private fun openGallery() {
        // The key is the current time in milliseconds. If the picker rejects it, the view model is
        // reset; with no picker, nothing happens.
        photoPicker?.let { picker ->
            val validityKey: String = System.currentTimeMillis().toString()
            if (!picker.isStillValid(validityKey)) viewModel.reset()
        }
    }

    fun requestRetry() {
        // Asks the view model to upload the documents again.
        viewModel.emitEvent(ImageDocumentsAwareViewModel.UploadDocumentsRequest)
    }

    /**
     * Handles clicks on document fields, delete buttons and added documents
     */
    val documentActions = AsyncEvent(
        onFieldClicked = {
            analyticsDelegate.track(
                Control.DocumentField,
                mapOf(
                    "hasDocument" to false
                )
            )

            onFieldClicked(it)
        },
        onDeleteClicked = {
            analyticsDelegate.track(
                Control.DeleteButton,
                mapOf(
                    "index" to it
                )
            )

            onDocumentDeleted(it)
        },
        onDocumentClicked = {
            analyticsDelegate.track(
                Control.DocumentField,
                mapOf(
                    "hasDocument" to true
                )
            )

            onDocumentSelected(it)
        },
    )

    /**
     * These strings are the request keys, result-bundle keys and saved-state key read above.
     * Changing one changes which results and saved state this fragment recognises.
     */
    private companion object {
        const val REQUEST_PHOTO_PICKER = "request_photo_picker"
        const val REQUEST_PHOTO_VIEWER = "request_photo_viewer"
        const val REQUEST_IMAGE_ROTATION = "request_image_rotation"
        const val TAG_PHOTO_VIEWER = "SNSSimpleDocumentViewerFragment"
        const val RESULT_DATA = "result_data"
        const val KEY_LAST_PICKER_REQUEST_ID = "last_picker_request_id"
        const val KEY_ROTATION = "rotation"
        const val KEY_FILE = "file"
        const val KEY_PAYLOAD = "payload"
        const val DOCUMENT_RESULT = "DOCUMENT_RESULT"
        const val DOCUMENT_RESULTS = "DOCUMENT_RESULTS"
    }
}
