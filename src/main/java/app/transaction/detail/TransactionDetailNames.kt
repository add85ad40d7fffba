package app.transaction.detail

/** The share button: the details are shared as text. */
data object ShareAction : FormContent

/** The screen's name for [ShareAction]. */
typealias ButtonClickListenerFactory = ShareAction

/** The details fragment's call form: the text in this fragment's context. */
internal fun androidx.fragment.app.Fragment.resolveText(text: app.keyboard.TextResolver): String = text.resolveText(requireContext())
