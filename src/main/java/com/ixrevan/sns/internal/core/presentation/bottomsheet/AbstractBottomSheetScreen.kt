/*
 * Runs a Material bottom sheet for a host fragment delegate and keeps its own state in step with
 * the sheet fragment's lifecycle. showSheet adds a BottomSheetFragment under sheetTag to the
 * host's child fragment manager, and attachSheet wires this object's listener and lifecycle
 * observers into it. Through the listener, the fragment asks this class to inflate content and
 * reports show, cancel and dismiss; on show the behavior, top corner radius and window dim are set
 * up and show analytics are logged, while dismissal logs close analytics. When the fragment is
 * destroyed the sheet reference is dropped, and when its view ends the registered view delegates
 * are cleared. onResumed reattaches to a sheet the manager still holds under the same tag.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet

import android.content.DialogInterface
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.logScreenClose
import com.ixrevan.sns.internal.core.analytics.logScreenEvent
import com.ixrevan.sns.internal.core.presentation.common.BaseFragmentDelegate
import kotlin.properties.ReadOnlyProperty

internal abstract class AbstractBottomSheetScreen : BaseFragmentDelegate {

    /**
     * The sheet currently wired to this object; null until showSheet or onResumed attaches one,
     * and reset by destroyObserver.
     */
    private var sheet: BottomSheetFragment? = null

    /**
     * Delegates from registerView and registerViewById; lifecycleObserver2 clears each one when
     * the sheet's view is destroyed.
     */
    private val views = arrayListOf<Clearable>()

    /**
     * Chooses which analytics calls the track methods make: screen events for ScreenAction, popup
     * events for PopupAction.
     */
    protected abstract val state: BottomSheetAction

    /**
     * findSheet looks the sheet up by this tag, so it must be unique within the host's child
     * fragment manager.
     */
    protected abstract val sheetTag: String

    private val analytics get() = getAnalyticsDelegate()

    constructor(screen: BaseScreen) : super(screen)

    constructor(delegate: BaseFragmentDelegate) : super(delegate)

    protected abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View

    protected open fun onSheetCancel(di: DialogInterface) {
        // do nothing
    }

    protected open fun onSheetDismiss(di: DialogInterface) {
        // do nothing
    }

    protected open fun onSheetShown(dialog: BottomSheetDialog) {
        // do nothing
    }

    protected abstract fun onLifecycleCreate()

    protected open fun onLifecycleDestroy() {
        // do nothing
    }

    protected open fun onBehaviorReady(behavior: BottomSheetBehavior<FrameLayout>, layout: FrameLayout) {
        // do nothing
    }

    private val listener: BottomSheetFragment.Listener = object : BottomSheetFragment.Listener {
        override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
            return createContentView(inflater, container)
        }

        override fun onCancel(dialog: DialogInterface) {
            onSheetCancel(dialog)
        }

        override fun onDismiss(dialog: DialogInterface) {
            trackClose()
            onSheetDismiss(dialog)
        }

        override fun onShow(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            // Throws if the dialog has no Material bottom sheet container.
            val layout = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(layout)
            // Keeps the corners when expanded to full height, so the shape set in
            // applyCornerRadius stays visible.
            behavior.setShouldRemoveExpandedCorners(false)
            onBehaviorReady(behavior, layout)
            // Runs after onBehaviorReady, so a subclass's behavior changes are already in place
            // before the shape is set.
            applyCornerRadius(layout)
            configureWindow(dialog)
            trackDismiss()
            onSheetShown(dialog)
        }
    }

    protected open fun configureWindow(dialog: BottomSheetDialog) {
        dialog.window?.setDimAmount(0.1f)
    }

    /**
     * The returned delegate reads from contentView when accessed, so it yields null while no sheet
     * view exists.
     */
    fun <T : ViewBinding> registerView(init: (View) -> T?): ReadOnlyProperty<BaseFragmentDelegate, T?> {
        return LazyViewBinding(init) { contentView }.also { views.add(it) }
    }

    fun <T : View> registerViewById(@IdRes id: Int): ReadOnlyProperty<BaseFragmentDelegate, T?> {
        val delegate = LazyViewIdDelegate(id) { contentView }.also {
            views.add(it)
        }
        // The cast is unchecked, so a wrong T fails only where the property's value is used.
        @Suppress("UNCHECKED_CAST")
        return ReadOnlyProperty { thisRef, property -> delegate.getValue(thisRef, property) as T? }
    }

    fun dismissSheet() {
        // dismiss() returns Unit, so the log runs only when no sheet is found.
        findSheet()?.dismiss() ?: logLifecycle("Bottom sheet is dismissed")
    }

    fun showSheet() {
        // An existing sheet under the tag stops the call, so repeated calls do not stack sheets.
        val requestedSheet = findSheet()
        if (requestedSheet != null) {
            logLifecycle("Bottom sheet already visible")
            return
        }

        val newSheet = BottomSheetFragment()
        // Attached before show so the listener is set before the fragment creates its dialog and
        // view.
        attachSheet(newSheet)
        newSheet.show(getHost().childFragmentManager, sheetTag)
        logLifecycle("Showing bottom sheet")
    }

    fun trackClick(control: Control, params: Map<String, Any> = emptyMap()) {
        when (val action = state) {
            is BottomSheetAction.ScreenAction ->
                analytics.logScreenEvent(action.screen, analytics.payload(), control, params)
            is BottomSheetAction.PopupAction ->
                analytics.trackClick(control, params, action.popup.popupName)
        }
    }

    fun trackClose() {
        when (val action = state) {
            is BottomSheetAction.ScreenAction ->
                analytics.logScreenClose(action.screen, analytics.payload())
            is BottomSheetAction.PopupAction ->
                analytics.trackHide(action.popup.popupName)
        }
    }

    private fun trackDismiss() {
        when (val action = state) {
            is BottomSheetAction.ScreenAction ->
                analytics.logScreenEvent(action.screen, analytics.payload())
            is BottomSheetAction.PopupAction ->
                analytics.trackShow(action.popup.popupName)
        }
    }

    /**
     * Null before the sheet's view is created and after it is destroyed.
     */
    protected val contentView: View?
        get() = sheet?.view

    protected open fun applyCornerRadius(layout: FrameLayout) {
        PresentationHelper.prepare()
        // Leaves the background unchanged if it is not a MaterialShapeDrawable or no radius
        // resolves.
        val background = layout.background as? MaterialShapeDrawable ?: return
        val radius = resolveCornerRadius() ?: return

        // Round only the top corners, the bottom ones stay square.
        val builder = background.shapeAppearanceModel.toBuilder()
        builder.setTopLeftCornerSize(radius)
        builder.setTopRightCornerSize(radius)
        // A zero size is set explicitly so any bottom radius in the existing model is overridden.
        builder.setBottomLeftCorner(RoundedCornerTreatment())
        builder.setBottomLeftCornerSize(AbsoluteCornerSize(0f))
        builder.setBottomRightCorner(RoundedCornerTreatment())
        builder.setBottomRightCornerSize(AbsoluteCornerSize(0f))
        background.setShapeAppearanceModel(builder.build())
    }

    /**
     * Returns null when the theme lacks the attribute; otherwise only the top-left size of the
     * referenced shape appearance is read, and applyCornerRadius uses it for both top corners.
     */
    fun resolveCornerRadius(): Float? {
        val value = TypedValue()
        // The radius is taken from the shape appearance referenced by a theme attribute.
        if (!requireContext().theme.resolveAttribute(2130969803, value, true)) {
            return null
        }
        return ShapeAppearanceModel.builder(requireContext(), value.resourceId, 0)
            .build()
            .topLeftCornerSize
            .getCornerSize(cornerBounds)
    }

    private fun findSheet(): BottomSheetFragment? {
        val fm = getHost().childFragmentManager
        // show() commits asynchronously, so pending transactions are run first; without this, two
        // quick showSheet calls could both miss the first sheet and add two.
        fm.executePendingTransactions()
        return fm.findFragmentByTag(sheetTag) as? BottomSheetFragment
    }

    /**
     * Rewires a sheet that is already in the manager but not attached to this object.
     */
    override fun onResumed() {
        findSheet()?.let { newSheet ->
            attachSheet(newSheet)
        }
    }

    final override fun onViewCreated() {

    }

    final override fun onViewDestroyed() {
        //no-op
    }

    private fun attachSheet(newSheet: BottomSheetFragment) {
        // Returns early for the same sheet so observers are not registered twice.
        if (this.sheet === newSheet) {
            return
        }

        val oldSheet = this.sheet
        if (oldSheet != null) {
            oldSheet.setListener(null)
            oldSheet.lifecycle.removeObserver(destroyObserver)
            // viewLifecycleOwner throws when the fragment has no view, hence the check.
            if (oldSheet.view != null) {
                oldSheet.viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver2)
            }
        }

        this.sheet = newSheet
        newSheet.setListener(listener)
        newSheet.lifecycle.addObserver(destroyObserver)
        // Each new view lifecycle of the sheet gets the observer, so onLifecycleCreate runs once
        // per view.
        newSheet.viewLifecycleOwnerLiveData.observe(newSheet) { owner ->
            owner?.lifecycle?.addObserver(lifecycleObserver2)
        }
    }

    private val destroyObserver = object : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            sheet = null
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Maps the sheet's view lifecycle onto onLifecycleCreate and onLifecycleDestroy and clears the
     * view delegates when the view ends.
     */
    private val lifecycleObserver2 = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            onLifecycleCreate()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            onLifecycleDestroy()
            views.forEach { it.clear() }
            owner.lifecycle.removeObserver(this)
        }
    }

    companion object {
        /**
         * A shared empty rect passed to getCornerSize; an absolute corner size ignores the bounds.
         */
        private val cornerBounds = RectF()
    }
}
