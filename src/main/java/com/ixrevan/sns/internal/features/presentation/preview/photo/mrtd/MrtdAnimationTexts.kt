package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/**
 * Puts the flow's texts into the NFC tips animation: its "chip" and "phone" text layers; a missing
 * text leaves the layer as drawn.
 */
internal fun LottieAnimationView.bind(checkPassPortText: CharSequence?, movePhoneCloseText: CharSequence?) {
    val delegate = TextDelegate(this)
    checkPassPortText?.let { delegate.setText("chip", it.toString()) }
    movePhoneCloseText?.let { delegate.setText("phone", it.toString()) }
    setTextDelegate(delegate)
}

/** Stops the animation and puts it back to its first frame. */
internal fun LottieAnimationView.reset() {
    cancelAnimation()
    progress = 0f
}
