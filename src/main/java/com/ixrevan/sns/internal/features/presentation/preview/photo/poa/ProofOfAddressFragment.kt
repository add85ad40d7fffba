/*
 * Proof-of-address photo preview screen whose Document arrives as a parcelable argument. The
 * document supplies the id doc set type and is passed to the view model factory along with the raw
 * arguments. Closing the flow just finishes the screen.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentFragment
import kotlin.LazyThreadSafetyMode

internal class ProofOfAddressFragment : SNSPreviewPhotoDocumentFragment<ProofOfAddressViewModel>() {

    companion object {
        fun newInstance(document: Document?): Fragment = ProofOfAddressFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_DOCUMENT", document)
            }
        }
    }

    /**
     * NONE skips locking, which relies on the document first being read from a single thread.
     */
    private val documentLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableCompat("ARGS_DOCUMENT", Document::class.java, null)
    }

    /**
     * Throws if the argument was absent or null.
     */
    private fun getDocument() = documentLazy.value!!

    override fun getIdDocSetType(): String = getDocument().type.value

    override var screen: Screen = Screen.ProofOfAddressFormScreen

    override val viewModel: ProofOfAddressViewModel by viewModels {
        ProofOfAddressPreviewViewModelFactory(getDocument(), this, serviceLocator, arguments)
    }

    override fun closeFlow() {
        finish()
    }
}
