package documents

/** The consent document's sheet ("Type": the document, "Acceptable": whether it may be accepted). */
typealias ConsentsSheet = app.consents.ConsentsBottomSheet

/** The consent document's full screen ("type": the document). */
typealias DocumentFragment = app.consents.ConsentsWebFragment

/**
 * The host of the consent document sheet: the sheet's acceptance of either document is
 * [onAccepted]; [onCompleted] ends the flow.
 */
interface DocumentSheetListener : app.consents.ConsentsListener {
    fun onAccepted()

    fun onCompleted()

    override fun onTermsOfUseAccepted() = onAccepted()

    override fun onPrivacyPolicyAccepted() = onAccepted()
}
