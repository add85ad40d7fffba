package session

import app.contracts.AppIconManagerApi
import com.jalronex.domain.enums.AppIconVariant

class AppIconStore : AppIconManagerApi {
    @JvmField
    var current: AppIconVariant? = null

    override fun getCurrentIcon(): AppIconVariant = current ?: AppIconVariant.DEFAULT

    override fun setIcon(variant: AppIconVariant) {
        current = variant
    }

    /**
     * current keeps its value here; only setIcon changes it.
     */
    override fun syncIconState() {
        // No launcher icon is switched here, so there is nothing to sync.
    }
}
