package session

import app.settings.AppIconManager
import com.jalronex.domain.enums.AppIconVariant

class AppIconStore : AppIconManager {
    @JvmField
    var current: AppIconVariant? = null

    override fun getVariant(): AppIconVariant? = current

    override fun setVariant(variant: AppIconVariant) {
        current = variant
    }

    /**
     * current keeps its value here; only setVariant changes it.
     */
    override fun reset() {
        // Nothing to reset.
    }
}
