/*
 * Moves focus between OTP digit boxes when one box's value changes. A value longer than one
 * character that passes isValid sends focus to the first box. Otherwise shouldAdvance must return
 * true: one character moves focus forward and an emptied box moves it back.
 */
package app.challenge.input

import androidx.compose.ui.focus.FocusRequester

/**
 * OTP字段值变化监听器
 * 处理焦点自动前移/后移逻辑
 */
class DigitFieldListener(
    private val isValid: (String) -> Boolean,
    private val focusRequesters: List<FocusRequester>,
    private val shouldAdvance: (Int, String) -> Boolean,
    private val index: Int,
    private val digitFields: List<*>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        if (newValue.length > 1) {
            if (isValid(newValue)) {
                // 多字符（粘贴）：焦点移到第一个字段
                focusRequesters.firstOrNull()?.requestFocus()
            }
        } else {
            val advance = shouldAdvance(index, newValue)
            // Example: with 6 fields, a character typed at index 5 moves nothing because 5 is not
            // below 5, and emptying index 0 moves nothing either.
            if (advance && newValue.length == 1 && index < digitFields.size - 1) {
                // 输入了一个字符 → 焦点自动前移到下一个格子
                focusRequesters[index + 1].requestFocus()
            } else if (advance && newValue.isEmpty() && index > 0) {
                // 删除了退格键 → 焦点自动后移到上一个格子
                focusRequesters[index - 1].requestFocus()
            }
        }
    }
}
