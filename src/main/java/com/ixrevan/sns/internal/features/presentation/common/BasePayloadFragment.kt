/*
 * A base fragment that receives the result of an instructions flow and passes its success flag and
 * optional payload to onResultReceived. deliverIntroResult hands the intro parameters to
 * appListener under a key built from idDocSetType and the concrete class name. The listener,
 * registered once the view model is prepared, waits on that same key, so the answer returns to
 * this fragment.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.os.Bundle
import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.base.BaseScreen2
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ScreenState
import com.ixrevan.sns.core.presentation.base.BaseViewModelAwareFragment
import com.ixrevan.sns.internal.features.data.model.common.IntroParams

abstract class BasePayloadFragment<S : ScreenState, VM : BaseScreen2> : BaseViewModelAwareFragment<S, VM>() {

    open fun onResultReceived(success: Boolean, payload: Parcelable?) {
    }

    private fun onPayloadBundle(s: String, bundle: Bundle) {
        val payload = bundle.getParcelable<Parcelable>("payload")
        onResultReceived(BaseScreen.extractSuccess(bundle), payload)
    }

    /**
     * Returns null when there is no appListener.
     */
    fun deliverIntroResult(introParams: IntroParams, payload: Parcelable?): Unit? {
        return appListener?.onIntroResult(buildInstructionsRequestKey(), introParams, payload)
    }

    private fun buildInstructionsRequestKey(): String {
        return "instructions_request_key_${idDocSetType}_${this::class.qualifiedName}"
    }

    open fun registerResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            buildInstructionsRequestKey(),
            this
        ) { k, b ->
            onPayloadBundle(k, b)
        }
    }

    override fun onViewModelPrepared(savedInstanceState: Bundle?) {
        super.onViewModelPrepared(savedInstanceState)
        registerResultListener()
    }
}
