/*
 * Builds a toolbar from styled attributes: an optional back button at the start, an optional
 * avatar at the end, a bottom divider and a single-line title with an optional icon and an orange
 * dot beside it. Title settings live in a ToolbarState. Each setter updates that state and calls
 * updateTitle, which creates the title views the first time a non-blank title is present and
 * afterwards only refreshes text and icon. The init block must create the buttons and the dot
 * before calling updateTitle, because the title container is positioned against the buttons and
 * takes the dot as a child. Click handlers read the listener fields on each click, so listeners
 * may be set at any time.
 */
package com.jalronex.application.view.toolbar

import model.ToolbarState
import app.avatar.AvatarView
import androidx.core.content.ContextCompat
import app.support.DensityUtils
import deeplink.StyleableAttrs
import kotlin.math.roundToInt
import toolbar.ToolbarActionListener
import toolbar.ToolbarBackListener
import com.jalronex.application.R
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class AppToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 2130968676) {

    // --- Backing Fields ---
    private val toolbarState: ToolbarState

    // --- Views ---
    private var backButton: AppCompatImageView? = null
    /**
     * Stays null until updateTitle first sees a non-blank title, and that null check decides
     * between building and refreshing.
     */
    private var titleView: AppCompatTextView? = null
    /**
     * Null unless the attribute requested it, in which case setAvatarImageResource and setInitials
     * do nothing.
     */
    private var profileButton: AvatarView? = null
    /**
     * Created in init but only placed into the title row when the title is built, so its
     * visibility has no effect before then.
     */
    private val orangeDot: View
    private val divider: AppCompatImageView

    // --- Listeners ---
    @JvmField var backClickListener: ToolbarBackListener? = null
    @JvmField var profileClickListener: ToolbarActionListener? = null
    @JvmField var titleClickListener: (() -> Unit)? = null

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.appToolbar, 2130968676, 2131951636)
        val showBackButton = array.getBoolean(0, false)
        val showProfileButton = array.getBoolean(1, false)
        val titleCentered = array.getBoolean(3, false)
        val titleText = array.getString(2)
        val titleStyleId = array.getResourceId(4, 0)
        // The icon starts null, so the title has none until setTitleIconRes supplies one.
        toolbarState = ToolbarState().apply {
            this.titleCentered = titleCentered
            this.titleText = titleText
            this.titleStyleId = titleStyleId
            titleIconRes = null
        }
        array.recycle()

        if (showBackButton) {
            // The button is a 32dp square, converted to pixels and truncated by toInt.
            val buttonSize = DensityUtils.dpToPx(32).toInt()
            backButton = AppCompatImageView(context).apply {
                id = R.id.venga_back_button
                tag = "back_button"
                layoutParams = ConstraintLayout.LayoutParams(buttonSize, buttonSize).apply {
                    marginStart = DensityUtils.dpToPx(16).toInt()
                    topToTop = this@AppToolbar.id
                    startToStart = this@AppToolbar.id
                    bottomToBottom = this@AppToolbar.id
                }
                setImageResource(2131231034)
                // The listener field is read at click time, so a listener set after construction
                // still works.
                setOnClickListener { backClickListener?.onBack() }
            }
            addView(backButton)
        }

        if (showProfileButton) {
            profileButton = AvatarView(context).apply {
                id = R.id.venga_profile_button
                tag = "profile_button"
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = DensityUtils.dpToPx(16).toInt()
                    topToTop = this@AppToolbar.id
                    endToEnd = this@AppToolbar.id
                    bottomToBottom = this@AppToolbar.id
                }
                setOnClickListener { profileClickListener?.onAction() }
            }
            addView(profileButton)
        }

        val dotSize = DensityUtils.dpToPxInt(8)
        val dotDrawable = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(context.getColor(2131100549))
        }
        orangeDot = View(context).apply {
            background = dotDrawable
            // LinearLayout params are used because the dot becomes a child of the title's
            // LinearLayout, not of this ConstraintLayout.
            layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                marginStart = DensityUtils.dpToPxInt(2)
            }
            visibility = View.GONE
        }
        // This call comes after the buttons and the dot exist, since the title container's
        // constraints reference the buttons and it adds the dot.
        updateTitle()

        // The divider's look comes from the themed context, because no image is set on it here.
        val ctx = ContextThemeWrapper(context, 2131951644)
        divider = AppCompatImageView(ctx).apply {
            id = R.id.venga_toolbar_divider
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = this@AppToolbar.id
                endToEnd = this@AppToolbar.id
                bottomToBottom = this@AppToolbar.id
            }
        }
        addView(divider)
    }

    fun setBackVisibility(visibility: Int) {
        // This has no effect when the back button was not created from attributes.
        backButton?.visibility = visibility
    }

    fun setAvatarImageResource(resId: Int) {
        profileButton?.setAvatarImageResource(resId)
    }

    fun setInitials(initials: String) {
        profileButton?.setInitials(initials)
    }

    fun setDividerVisibility(isVisible: Boolean) {
        divider.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setOrangeDotVisibility(isVisible: Boolean) {
        orangeDot.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setOnBackClickListener(listener: ToolbarBackListener) {
        backClickListener = listener
    }

    fun setOnProfileClickListener(listener: ToolbarActionListener) {
        profileClickListener = listener
    }

    fun setOnTitleClick(onClick: (() -> Unit)?) {
        titleClickListener = onClick
    }

    fun setTitleStyleId(styleId: Int) {
        toolbarState.titleStyleId = styleId
        updateTitle()
    }

    fun setTitleTextRes(stringId: Int) {
        setTitleText(context.getString(stringId))
    }

    /** The title shown now. */
    fun currentTitleText(): CharSequence? = toolbarState.titleText

    /** Shows [balance] as the title; without a balance the title stays as it is. */
    fun setBalance(balance: String?) {
        if (balance != null) setTitleText(balance)
    }

    fun setTitleText(text: CharSequence?) {
        toolbarState.titleText = text
        updateTitle()
    }

    fun setTitleIconRes(iconRes: Int?) {
        toolbarState.titleIconRes = iconRes
        updateTitle()
    }

    fun setTitleCentered(isCentered: Boolean) {
        toolbarState.titleCentered = isCentered
        updateTitle()
    }

    // Builds the title views once; later calls only refresh the existing title's text and icon.
    fun updateTitle() {
        // Takes this branch when there is nothing to show yet or the title already exists. With a
        // blank title and no view, the safe calls do nothing and no views are built.
        if (toolbarState.titleText.isNullOrBlank() || titleView != null) {
            titleView?.text = toolbarState.titleText
            if (toolbarState.titleIconRes != null) {
                titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(toolbarState.titleIconRes!!, 0, 0, 0)
            } else {
                // Clears any icon left from an earlier non-null titleIconRes.
                titleView?.setCompoundDrawables(null, null, null, null)
            }
            return
        }

        val ctx = ContextThemeWrapper(context, 2131951671)
        var titleText: CharSequence = toolbarState.titleText ?: ""
        // For example, with "Wallet/Main" the last slash is at index 6, so the span covers indices
        // 7 to 11, which is "Main".
        if (titleText.contains('/')) {
            // Tints the part after the last '/'
            val color = ContextCompat.getColor(context, 2131100532)
            titleText = SpannableStringBuilder(titleText).apply {
                val lastSlashIndex = titleText.indexOfLast { it == '/' }
                setSpan(
                    ForegroundColorSpan(color),
                    lastSlashIndex + 1,
                    titleText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        titleView = AppCompatTextView(ctx).apply {
            setOnClickListener {
                titleClickListener?.invoke()
            }
            id = R.id.venga_toolbar_title
            tag = "toolbar_title"
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Capped at 228dp, and together with one line and end ellipsizing, long titles are cut
            // with an ellipsis.
            maxWidth = DensityUtils.dpToPxInt(228)

            if (toolbarState.titleCentered) {
                // This centers the text inside the view; the container's constraints below center
                // it in the toolbar.
                textAlignment = TEXT_ALIGNMENT_CENTER
            }
            compoundDrawablePadding = DensityUtils.dpToPx(4).roundToInt()
            text = titleText
            setTextAppearance(toolbarState.titleStyleId)
            if (toolbarState.titleIconRes != null) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(toolbarState.titleIconRes!!, 0, 0, 0)
            }
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        val titleContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // With both buttons the title sits between them; with only the back button, or
                // with no back button and centering on, it is centered across the full width;
                // otherwise it is anchored to the start with a 16dp margin. An avatar without a
                // back button therefore does not bound the title.
                if (backButton != null) {
                    if (profileButton != null) {
                        startToEnd = R.id.venga_back_button
                        endToStart = R.id.venga_profile_button
                    } else {
                        startToStart = this@AppToolbar.id
                        endToEnd = this@AppToolbar.id
                    }
                } else if (toolbarState.titleCentered) {
                    startToStart = this@AppToolbar.id
                    endToEnd = this@AppToolbar.id
                } else {
                    marginStart = DensityUtils.dpToPx(16).toInt()
                    startToStart = this@AppToolbar.id
                }
                topToTop = this@AppToolbar.id
                bottomToBottom = this@AppToolbar.id
            }

            // The title is added before the dot, so the dot sits right after the title text.
            addView(titleView)
            addView(orangeDot)
        }

        // The container is added only once, because later calls return early in the refresh
        // branch.
        this.addView(titleContainer)
    }
}
