package styleable

import com.jalronex.application.R

/**
 * The attribute sets that the core UI views read, in the order of the indices they read.
 */
object CoreUiStyleable {
    @JvmField
    val otpCodeView: IntArray = R.styleable.OtpCodeView
}
