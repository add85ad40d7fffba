package consents

/** The screen behind the consents prompt: told whether the user accepted or declined. */
interface ConsentsListener {
    fun onConsentsAccepted()

    fun onConsentsDeclined()
}
