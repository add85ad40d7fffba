/*
 * Shows a captured or picked document photo in a bottom sheet and returns the user's choice to the
 * caller as a PhotoPreviewResult stored under "result_data". The photo description arrives as a
 * parcelable under "image_data" in the arguments; the view model factory and the helpers here each
 * read it from there again rather than caching it. The view model emits either a Loaded or a
 * Warning state, and render sets the images, texts and click handlers for that state. Rotation
 * from the toolbar button is kept in a field and reported on confirm only when it differs from the
 * photo's own rotation. A cancelled result is set in onViewCreated, so the screen has a result
 * before the user picks anything.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseViewModelFragment
import com.ixrevan.sns.core.presentation.helper.SNSMetricHelper
import com.ixrevan.sns.core.presentation.helper.resolveIcon
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.databinding.PhotoPreviewBinding
import com.ixrevan.sns.internal.core.analytics.AnalyticsTracker
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.applyText
import com.ixrevan.sns.internal.core.common.setOnSafeClickListener
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewResult
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewWithQuality
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.PhotoPreviewViewModel.PhotoPreviewState
import java.io.File

internal class PhotoPreviewFragment : BaseViewModelFragment<PhotoPreviewBinding, PhotoPreviewState, PhotoPreviewViewModel>() {

    override val screen: Screen
        get() = Screen.DocumentPreviewScreen

    override val idDocSetType: String
        get() = arguments?.getString("doc_set_type") ?: "TYPE_UNKNOWN"

    /**
     * When the fragment is built through newInstance, the arguments are attached only after the
     * constructor runs, so this starts as null; onCreate reads it again.
     */
    private var rotation = photoQuality()?.rotation

    companion object {
        /**
         * Either value may be null; both are still stored under their keys.
         */
        fun newInstance(photoResult: PhotoPreviewWithQuality?, idDocSetType: String?) = PhotoPreviewFragment().apply {
            arguments = bundleOf(
                "image_data" to photoResult,
                "doc_set_type" to idDocSetType
            )
        }
    }

    /**
     * Analytics payload; with no photo data it is an empty map, and hasImageIssues is true for any
     * quality result other than OK.
     */
    override fun getOpenPayload(): Map<String, *>? {
        val photoQuality = photoQuality()

        if (photoQuality == null) return emptyMap<String, Any>()

        return mapOf(
            "isFromGallery" to photoQuality.isFromGallery,
            "hasImageIssues" to (photoQuality.qualityCheckResult != PhotoPreviewWithQuality.QualityCheckResult.OK)
        )
    }

    /**
     * Retake is checked first, so it wins if both flags are true; the retake result uses false for
     * the gallery flag when no photo data exists.
     */
    private fun buildResult(isRetake: Boolean, isCancelled: Boolean): Bundle {
        val result: PhotoPreviewResult = when {
            isRetake -> {
                val photoQuality = photoQuality()

                PhotoPreviewResult.Retake(photoFile(), photoQuality?.isFromGallery ?: false)
            }
            isCancelled -> PhotoPreviewResult.Cancelled(photoFile())
            else -> {
                // Only report the rotation when it differs from the original one
                val rotation = rotation.takeIf {
                    // For example, if the photo came with rotation 90 and the field still holds
                    // 90, Confirm gets null; if the field now holds another value, that value is
                    // sent.
                    it != photoQuality()?.rotation
                }

                PhotoPreviewResult.Confirm(photoFile(), rotation)
            }
        }

        return bundleOf("result_data" to result)
    }

    /**
     * The factory gets the same parcelable that photoQuality reads, plus this fragment, its
     * arguments and the service locator.
     */
    override val viewModel: PhotoPreviewViewModel by viewModels(
        factoryProducer = {
            SimplePreviewViewModelFactory(
                arguments?.getParcelable("image_data"),
                this, arguments, serviceLocator
            )
        }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoPreviewBinding {
        return PhotoPreviewBinding.inflate(inflater, container, false)
    }

    override fun render(state: PhotoPreviewState, savedInstanceState: Bundle?) {
        when (state) {
            is PhotoPreviewState.Loaded -> {
                // Applies the stored rotation only when it is non-null; otherwise the bitmap is
                // shown as is.
                rotation?.let { binding?.image?.setImageBitmapWithRotation(state.bitmap, it) } ?: binding?.image?.setImageBitmap(
                    state.bitmap
                )
                binding?.title?.text = state.title
                // In this state the retake button is hidden, the warning row is shown, and the
                // title takes over the retake action.
                binding?.retakeButton?.isVisible = false

                binding?.warningIcon?.isVisible = true
                binding?.warningText?.isVisible = true
                binding?.warningText?.applyText(state.warning)

                val drawable = requireContext().resolveIcon(SNSIconHandler.SNSCommonIcons.WARNING_OUTLINE.getImageName())

                binding?.warningIcon?.setImageDrawable(drawable)

                SNSMetricHelper.clear()

                // A title tap is tracked as the retake control and closes the screen with a Retake
                // result.
                binding?.title?.setOnSafeClickListener {
                    AnalyticsTracker.track(
                        tracker = analyticsDelegate,
                        control = Control.RetakeButton,
                        data = getOpenPayload()
                    )

                    finishWithResult(data = buildResult(isRetake = true, isCancelled = false))
                }
            }
            is PhotoPreviewState.Warning -> {
                // This state shows the bitmap without applying the stored rotation.
                binding?.image?.setImageBitmap(state.bitmap)
                binding?.title?.text = state.title
                binding?.retakeButton?.text = state.buttonText
                binding?.retakeButton?.isVisible = true
                binding?.warningIcon?.isVisible = false
                binding?.warningText?.isVisible = false

                binding?.retakeButton?.setOnSafeClickListener {
                    AnalyticsTracker.track(
                        tracker = analyticsDelegate,
                        control = Control.RetakeButton,
                        data = getOpenPayload()
                    )

                    finishWithResult(data = buildResult(isRetake = true, isCancelled = false))
                }
                // Here the title confirms instead, and the Confirm result carries the rotation
                // only if it changed.
                binding?.title?.setOnSafeClickListener {
                    AnalyticsTracker.track(
                        tracker = analyticsDelegate,
                        control = Control.ConfirmButton,
                        data = getOpenPayload()
                    )

                    finishWithResult(data = buildResult(isRetake = false, isCancelled = false))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the field to the photo's own rotation each time the fragment is created.
        rotation = photoQuality()?.rotation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.sheet?.apply {
            // A themed metric takes priority; otherwise the dimension resource is used.
            val cornerRadius = SNSMetricHelper.resolveMetric(SNSMetricElement.BOTTOM_SHEET_CORNER_RADIUS)
                ?: requireContext().resources.getDimensionPixelSize(R.dimen.sns_bottom_sheet_corner_radius).toFloat()

            SNSMetricHelper.clear()

            // Only the top corners of the sheet are rounded
            background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(requireContext().getColor(R.color.sns_bottomSheetBackground))
            }
        }

        binding?.toolbar?.run {
            optionButtonDrawable = this.context.resolveIcon(SNSIconHandler.SNSCommonIcons.ROTATE_CCW.getImageName())
            onOptionButtonClickListener = { onRotateClick(it) }

            // The rotate button is shown only for photos not taken from the gallery, and is hidden
            // when there is no photo data.
            isOptionButtonVisible = photoQuality()?.let { !it.isFromGallery } ?: false
            iconTintList = ColorStateList.valueOf(Color.WHITE)
            optionButtonTintList = ColorStateList.valueOf(Color.WHITE)
        }

        // Result used when the screen is closed without a choice
        setResult(Activity.RESULT_CANCELED, buildResult(isRetake = false, isCancelled = true))
    }

    private fun onRotateClick(view: View) {
        binding?.image?.rotateCCW()

        // Reads the angle back from the view after it rotates, so the field matches what is on
        // screen.
        rotation = binding?.image?.imageRotation
    }

    private fun photoFile(): File? {
        return photoQuality()?.file
    }

    /**
     * Read from the arguments on every call; returns null when there are no arguments.
     */
    private fun photoQuality(): PhotoPreviewWithQuality? {
        return arguments?.getParcelable("image_data")
    }
}
