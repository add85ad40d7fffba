package ui.carousel

/** Told the code of an OtpCodeView (its digits so far) each time a digit is entered or removed. */
fun interface OtpCodeListener {
    fun onCodeChanged(code: String)
}
