package app.kyc2

/** The dashboard's host whose toolbar casts a shadow while the dashboard's list is scrolled (MainActivity). */
interface ToolbarShadowHost {
    fun setToolbarShadowVisible(visible: Boolean)
}
