/*
 * Fills the state's FAQ with a fixed list of three entries, each pairing an id with question and
 * answer string resources. Calling it replaces any existing questions rather than appending to
 * them, and copy keeps the other fields unchanged. The cast requires an ElbeTraState, so any other
 * BaseState throws ClassCastException.
 */
package app.elbetra

import app.keyboard.StringResource
import app.state.BaseState
import app.ui.res.R
import kotlin.collections.listOf

object ElbeTraQuestionsReducer : (BaseState) -> BaseState {
    override fun invoke(state: BaseState): BaseState =
        (state as ElbeTraState).copy(
            questions = listOf(
                FaqQuestion(
                    id = "withdrawals",
                    question = StringResource(R.string.trade_only_faq_question_1),
                    answer = StringResource(R.string.trade_only_faq_answer_1),
                ),
                FaqQuestion(
                    id = "blockchainSupport",
                    question = StringResource(R.string.trade_only_faq_question_2),
                    answer = StringResource(R.string.trade_only_faq_answer_2),
                ),
                FaqQuestion(
                    id = "fundsSafety",
                    question = StringResource(R.string.trade_only_faq_question_3),
                    answer = StringResource(R.string.trade_only_faq_answer_3),
                ),
            ),
        )
}
