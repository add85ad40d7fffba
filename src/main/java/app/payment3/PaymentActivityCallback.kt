package app.payment3

import com.jalronex.application.ui.main.payment.PaymentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

/**
 * Callbacks of [PaymentActivity]: mode 0 forwards an activity result as an event,
 * mode 1 draws the activity's content.
 */
public class PaymentActivityCallback private constructor(
    private val mode: Int,
    private val activity: PaymentActivity
) : (Any?, Any?) -> Unit {

    public constructor(activity: PaymentActivity) : this(0, activity)

    /**
     * The marker value is ignored; only using this constructor selects mode 1.
     */
    public constructor(activity: PaymentActivity, @Suppress("UNUSED_PARAMETER") marker: Int) : this(1, activity)

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // Both casts throw on other types; a null data fails the cast to String.
                val resultCode = first as Int
                val data = second as String
                activity.sendEvent(ActivityResultEvent(resultCode, data))
            }
            else -> {
                val composer = first as Composer
                // The changed flags are only unboxed, not used.
                second as Int
                // The changed flags passed are updateChangedFlags(1), not the value in second.
                (@Composable { activity.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
        }
    }
}
