// Stand-in for the messaging SDK's connection banner (zendesk.ui.android.common.connectionbanner.ConnectionBannerView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.ui.android.common.connectionbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConnectionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
