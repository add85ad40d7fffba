/*
 * Adapts bottom-sheet, retry-error and button-banner renderings for the conversation screen, with
 * component choosing the branch and each branch filling in strings and colors from the Context
 * plus values read through view.a. Branch 1 rebuilds a bottom-sheet rendering and sends its state
 * through a new mapper with component 0, so those two branches work as a pair. Branch 2 and the
 * default branch do not copy state: they pass update objects to the builders they get from the
 * incoming rendering.
 */
package app.conversation2

import android.content.Context
import android.text.Html
import app.bottomsheet.BottomSheetRendering
import app.bottomsheet.BottomSheetState
import app.results.BottomSheetRenderingBuilder
import app.buttonbanner.ButtonBannerRendering
import app.callbacks.RetryErrorUpdate
import app.dispatch5.LambdaDispatcher
import app.retryerror.RetryErrorRendering
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

class ConversationBannerMapper(
    val context: Context,
    val view: ConversationScreenView,
    val component: Int
) : Function1<Any, Any> {

    /**
     * Same as the primary constructor with the first two arguments swapped; it only reorders them
     * and delegates.
     */
    constructor(view: ConversationScreenView, context: Context, component: Int) : this(context, view, component)

    override fun invoke(arg: Any): Any {
        // with(context) makes getString and getColor below resolve against the supplied Context.
        return with(context) {
            // Any component other than 0, 1 or 2 reaches the else branch and expects a
            // ButtonBannerRendering; every branch casts arg with as, so an argument of the wrong
            // type throws ClassCastException.
            when (component) {
                0 -> {
                    val state = arg as BottomSheetState
                    state.copy(
                        composerTitleText = getString(R.string.message_composer_title),
                        messageInputHint = getString(R.string.message_input_field_hint),
                        ticketNumber = view.a.state.ticketNumber,
                        networkAvailableColor = getColor(R.color.zui_network_available_color),
                        networkNotAvailableColor = getColor(R.color.zui_network_not_available_color),
                        networkCheckingColor = getColor(R.color.zui_network_checking_color)
                    )
                }
                1 -> {
                    val rendering = arg as BottomSheetRendering
                    val builder = BottomSheetRenderingBuilder(3)
                    builder.onBottomSheetActionClicked = rendering.onBottomSheetActionClicked
                    builder.onBottomSheetDismissed = rendering.onBottomSheetDismissed
                    builder.state = rendering.state

                    // The callbacks copied from the incoming rendering are replaced here by those
                    // from view.a, while the incoming state is kept and then refined by branch 0.
                    builder.onBottomSheetActionClicked = view.a.onBottomSheetActionClicked
                    builder.onBottomSheetDismissed = view.a.onBottomSheetDismissed
                    builder.state = ConversationBannerMapper(
                        context,
                        view,
                        0
                    ).invoke(builder.state) as BottomSheetState

                    BottomSheetRendering(builder)
                }
                2 -> {
                    val rendering = arg as RetryErrorRendering
                    val buttonText = getString(R.string.network_banner_reconnect_button_text)
                    val builder = rendering.decoder()
                    builder.state(RetryErrorUpdate(view, context, buttonText, 6))
                    builder.onButtonClicked = ConversationClickListener(view, 0)

                    RetryErrorRendering(builder)
                }
                else -> {
                    val rendering = arg as ButtonBannerRendering
                    // The error text is wrapped in b tags before formatting, so once Html.fromHtml
                    // parses it in compact mode it shows in bold inside the localized message.
                    val message = getString(
                        R.string.reconnecting_banner_message,
                        "<b>" + view.a.state.postbackErrorText + "</b>"
                    )
                    val spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
                    val builder = rendering.toBuilder()
                    builder.state(LambdaDispatcher(18, view, spanned))
                    builder.onViewDismissed = ConversationClickListener(view, 1)

                    ButtonBannerRendering(builder)
                }
            }
        }
    }
}
