// Stand-in for the messaging SDK's retry-on-error view (zendesk.ui.android.common.retryerror.RetryErrorView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.ui.android.common.retryerror

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RetryErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
