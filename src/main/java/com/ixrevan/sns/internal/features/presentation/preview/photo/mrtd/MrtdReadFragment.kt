/*
 * Screen for reading an MRTD document. The document arrives as a parcelable argument and is
 * resolved lazily on first use. It supplies the analytics open payload, the id doc set type, and
 * the animation, title and subtitle handed to the layout handler. The handlers receive lambdas, so
 * neither the view model nor the document is touched while the fragment is being constructed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseViewModelFragment
import com.ixrevan.sns.databinding.FragmentMrtdReadBinding
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadHandler
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.MRTDInstructionType
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.nfc.R.raw as NfcRaw

internal class MrtdReadFragment : BaseViewModelFragment<FragmentMrtdReadBinding, MrtdReadViewModel.State, MrtdReadViewModel>() {

    companion object {

        fun newInstance(document: MrtdDocument?): Fragment = MrtdReadFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_MRTD_DOCUMENT", document)
            }
        }
    }

    /**
     * This is lazy because newInstance assigns arguments only after the constructor has run, and
     * the key must match the one written there.
     */
    private val documentLazy = lazy {
        arguments?.getParcelableCompat("ARGS_MRTD_DOCUMENT", MrtdDocument::class.java, null)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMrtdReadBinding? = FragmentMrtdReadBinding.inflate(inflater, container, false)

    private val nfcReadHandler = NfcReadHandler(this, { viewModel.nfcReadController() }, { viewModel.onEvent(MrtdReadViewModel.Event.Reset) })
    private val stateHandler = MrtdExitConfirmationDialog(this, { viewModel.exitConfirmation() })
    /**
     * The handler calls this lambda to build its Config, pairing the instruction-dependent
     * animation with the document's title and subtitle.
     */
    private val layoutHandler = MrtdLayoutHandler(this, { viewModel.layoutController() }, {
        MrtdLayoutHandler.Config(animationRes, document.title, document.subtitle)
    })

    override fun getLogTag(): String = "SNSMRTDReadFragment"

    override fun getIdDocSetType(): String = document.document.type.value

    override val viewModel: MrtdReadViewModel by viewModels {
        MrtdPreviewViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * The compiler treats these two branches as exhaustive, so a new MrtdDocument subtype fails to
     * compile here until it gets its own reader label.
     */
    override val openPayload: Map<String, Any?>
        get() = mapOf(
            "reader" to when (document) {
                is BasicMrtdDocument -> "basic"
                is KinegramMrtdDocument -> "kinegram"
            }
        )

    /**
     * ECard uses the ID-card animation from this module's resources and EPassportFrontCoverOutside
     * uses the first passport animation from the NFC resources. Every other instruction type falls
     * back to the second passport animation.
     */
    private val animationRes: Int
        get() = when (document.instructionType) {
            MRTDInstructionType.ECard -> R.raw.sns_animation_nfc_id_card
            MRTDInstructionType.EPassportFrontCoverOutside -> NfcRaw.sns_animation_nfc_passport_1
            else -> NfcRaw.sns_animation_nfc_passport_2
        }

    /**
     * Throws NullPointerException when the argument was missing or null, so newInstance must
     * receive a non-null document.
     */
    private val document: MrtdDocument
        get() = documentLazy.value!!
}
