/*
 * Hosts the common photo preview screen. It reads the Document stored under ARGS_DOCUMENT both to
 * build its view model and to report the ID document set type.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.PhotoPreviewFragment

internal class PhotoPreviewCommonFragment : PhotoPreviewFragment<CommonPhotoPreviewViewModel>() {

    /**
     * Created lazily on first access. The factory may receive a null document if the arguments or
     * the key are missing.
     */
    override val viewModel: CommonPhotoPreviewViewModel by viewModels {
        CommonPhotoPreviewViewModelFactory(
            arguments?.getParcelable<Document>("ARGS_DOCUMENT"),
            this,
            serviceLocator,
            arguments
        )
    }

    /**
     * Falls back to TYPE_UNKNOWN when the arguments, the document or its type is null.
     */
    override fun getIdDocSetType(): String = arguments?.getParcelable<Document>("ARGS_DOCUMENT")?.type?.idDocSetType() ?: "TYPE_UNKNOWN"

    override fun closeScreen() {
        finish()
    }

    companion object {

        /**
         * Stores the document under the same ARGS_DOCUMENT key that viewModel and getIdDocSetType
         * read.
         */
        fun newInstance(document: Document): Fragment {
            return PhotoPreviewCommonFragment().apply {
                arguments = bundleOf("ARGS_DOCUMENT" to document)
            }
        }
    }
}
