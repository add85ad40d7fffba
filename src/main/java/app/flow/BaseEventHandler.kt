package app.flow

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * enabled gates only the loading callbacks. Error handling and posted events run regardless.
 */
public abstract class BaseEventHandler(
    public val data: Any?,
    public var enabled: Boolean,
    public val actionShowLoading: () -> Unit,
    public val actionHideLoading: () -> Unit,
    public val actionOnError: (Throwable, Any?, Boolean, List<String>) -> Boolean,
    public val actionPostEvent: (BaseEvent) -> Unit,
) {

    /** [enabled] under the name the buy/sell screen sets it: a request that is not important runs without the loader. */
    public var isImportant: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    /** The call form of [enabled] (the loading switch) that some screens use. */
    @JvmName("switchEnabled")
    public fun setEnabled(value: Boolean) {
        enabled = value
    }

    public fun showLoading() {
        if (enabled) actionShowLoading.invoke()
    }

    public fun hideLoading() {
        if (enabled) actionHideLoading.invoke()
    }

}
