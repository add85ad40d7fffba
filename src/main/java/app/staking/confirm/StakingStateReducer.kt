/*
 * A single function object whose kind is fixed at construction and selects one of thirty branches.
 * Each branch casts the argument to a specific type and returns a copied state, a Boolean test, a
 * new handler object, the input itself, or Unit. Kinds 0 to 2 mark ConfirmScreenState as loading,
 * and kinds 5 to 8 switch OverviewState.showDialog on or off. StakingStateUpdater uses kind 2
 * through updateState. An argument of the wrong type makes the cast throw ClassCastException.
 */
package app.staking.confirm

import app.conversation.ui.ConversationUiState
import app.conversation2.ConversationRendering
import app.conversation2.ConversationScreenViewModel
import app.conversation2.DismissHandler
import logging.LoggingTags
import app.form.Email
import app.form.Select
import app.form.TextSpec
import app.json.JsonConfigBuilder
import app.keyboard.KeyboardAction
import app.keyboard.StringResource
import messaging.conversation.cache.MessagingUIPersistence
import app.messaging.event.MessagingEvent
import app.staking.overview.OverviewState
import app.ui.exchange.StateActionHandler
import wallet.ui.RememberMeComponentConfig
import app.xml.DomXmlElement
import app.xml2.XmlElementWrapper
import org.w3c.dom.Node
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

class StakingStateReducer(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 differ only in the title and button resource ids; every other
                // field keeps its copied value.
                val p0 = p1 as ConfirmScreenState
                p0.copy(
                    titleRes = 2131888056,
                    buttonText = StringResource(2131888055),
                    isLoading = true
                )
            }

            1 -> {
                val p0 = p1 as ConfirmScreenState
                p0.copy(
                    titleRes = 2131887965,
                    buttonText = StringResource(2131887964),
                    isLoading = true
                )
            }

            2 -> {
                // Leaves the title and button as they are and only turns loading on;
                // StakingStateUpdater applies this kind once the terms are known to be accepted.
                val p0 = p1 as ConfirmScreenState
                p0.copy(
                    isLoading = true
                )
            }

            3 -> {
                val p0 = p1 as MessagingEvent
                // The value read here is discarded, and the branch yields Unit without using the
                // event.
                LoggingTags.code
                Unit
            }

            4 -> {
                // When a block ends in a declaration it yields Unit, so branches that only cast
                // return Unit. The cast still throws if the argument has another type.
                val p0 = p1 as KeyboardAction
            }

            5 -> {
                val p0 = p1 as OverviewState
                // Kinds 5 and 8 both set showDialog to true, and 6 and 7 both set it to false, so
                // either kind in each pair gives the same result.
                p0.copy(showDialog = true)
            }

            6 -> {
                val p0 = p1 as OverviewState
                p0.copy(showDialog = false)
            }

            7 -> {
                val p0 = p1 as OverviewState
                p0.copy(showDialog = false)
            }

            8 -> {
                val p0 = p1 as OverviewState
                p0.copy(showDialog = true)
            }

            9 -> {
                val p0 = p1 as XmlElementWrapper
                // Two casts must succeed: the wrapper has to be a DomXmlElement and its node a W3C
                // Node. The test is true only for a node named exactly "item", and the comparison
                // is case-sensitive.
                val nodeName: String = ((p0 as DomXmlElement).node as Node).nodeName
                nodeName == "item"
            }

            10 -> {
                val p0 = p1 as JsonConfigBuilder
                // The builder is changed in place rather than copied, and the assignment makes
                // this branch yield Unit.
                p0.enabled = true
            }

            11 -> {
                val p0 = p1 as ConversationUiState
                // Returns the same state object unchanged.
                p0
            }

            12 -> {
                // A null input is allowed by the nullable cast and comes back as null through the
                // safe call.
                val p0 = p1 as RememberMeComponentConfig?
                p0?.copyWithoutData()
            }

            13 -> {
                val p0 = p1 as ConversationScreenViewModel
                // Each call builds a new handler around the view model with the fixed argument 24;
                // kind 14 does the same with DismissHandler and 0.
                StateActionHandler(24, p0)
            }

            14 -> {
                val p0 = p1 as ConversationScreenViewModel
                DismissHandler(p0, 0)
            }

            15 -> {
                val p0 = p1 as Boolean
            }

            16 -> {
                val p0 = p1 as Double
            }

            17 -> {
                val p0 = p1 as Double
            }

            18 -> {
                val p0 = p1 as Int
            }

            19 -> {
                val p0 = p1 as String
            }

            20 -> {
                val p0 = p1 as String
            }

            21 -> {
                val p0 = p1 as MessagingUIPersistence
                // Clears the conversation id to an empty string and keeps every other field.
                p0.copy(conversationId = "")
            }

            22 -> {
                val p0 = p1 as ConversationRendering
                // Reads ConversationScreenView.t and then returns the rendering unchanged.
                ConversationScreenView.t
                p0
            }

            23 -> {
                val p0 = p1 as Email
            }
            24 -> {
                val p0 = p1 as String
            }

            25 -> {
                val p0 = p1 as Boolean
            }

            26 -> {
                val p0 = p1 as Select
            }

            27 -> {
                val p0 = p1 as List<*>
            }

            28 -> {
                val p0 = p1 as Boolean
            }

            else -> {
                // Every kind above 28, and any negative kind, arrives here.
                val p0 = p1 as TextSpec
            }
        }
    }
}
