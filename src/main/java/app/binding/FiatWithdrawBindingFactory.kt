/*
 * Builds a FragmentFiatWithdrawBinding from a layout resource. The single invoke inflates the
 * layout and optionally attaches it to the given parent. It then fetches each required child view
 * by resource ID and casts it to its expected widget type. A null check follows every lookup, so a
 * layout without any listed ID fails fast with a NullPointerException naming that resource, and no
 * partly filled binding is returned. Views from these lookups, plus the root cast to
 * LinearLayoutCompat, go to the binding's constructor in a fixed positional order that must match
 * its parameters.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentFiatWithdrawBinding
import app.support.findChildViewById
import com.jalronex.application.view.AppAmountEditLayout
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.edit.layout.AppEditLayout
import com.jalronex.application.view.image.CoinImageView
import com.jalronex.application.view.toolbar.AppToolbar

/**
 * As a function object of type (LayoutInflater, ViewGroup?, Boolean) ->
 * FragmentFiatWithdrawBinding, it can be passed wherever that inflate-style factory signature is
 * expected. As a Kotlin object it holds no state, so one instance serves every caller.
 */
internal object FiatWithdrawBindingFactory :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentFiatWithdrawBinding {
    /**
     * Precondition: when attachToParent is true, parent must be non-null, or the !! below throws a
     * NullPointerException after the layout has already been inflated. When attachToParent is
     * false, parent may be null and is used only by inflate.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFiatWithdrawBinding {
        // With attachToRoot fixed to false, inflate returns the layout's own root rather than the
        // parent, and the lookups and the final cast need that root. A non-null parent still
        // supplies the layout params for that root.
        val view = inflater.inflate(2131558478, parent, false)
        // Attaching by hand after inflation keeps view as the inflated root in both cases. When
        // attachToParent is false, adding the view to a hierarchy is left to the caller.
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Each lookup passes the inflated root and one resource ID to findChildViewById, whose
        // result may be null. The cast is to a nullable type, so a null result passes through to
        // the check below. A non-null view of another class throws ClassCastException here
        // instead.
        val frameLayout = findChildViewById(view, 2131361872) as FrameLayout?
        if (frameLayout == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message identifies the absent view. The lookups run top to bottom, so only the first
            // absent ID is reported and later ones are never checked.
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361872)))
        }
        val imageView = findChildViewById(view, 2131361873) as AppCompatImageView?
        if (imageView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361873)))
        }
        val vrAccount = findChildViewById(view, 2131361874) as AppCompatTextView?
        if (vrAccount == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361874)))
        }
        val vrAmountLayout = findChildViewById(view, 2131361875) as LinearLayout?
        if (vrAmountLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361875)))
        }
        // The layout must declare AppAmountEditLayout, or a subclass, under this ID; a plain
        // platform widget there would fail the cast.
        val vrMaxAmount = findChildViewById(view, 2131361888) as AppAmountEditLayout?
        if (vrMaxAmount == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361888)))
        }
        val vrCurrency = findChildViewById(view, 2131361937) as AppCompatTextView?
        if (vrCurrency == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361937)))
        }
        val currencyLayout = findChildViewById(view, 2131361938) as LinearLayoutCompat?
        if (currencyLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361938)))
        }
        val currencyImage = findChildViewById(view, 2131361939) as AppCompatImageView?
        if (currencyImage == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361939)))
        }
        val vgRoot = findChildViewById(view, 2131361971) as LinearLayoutCompat?
        if (vgRoot == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131361971)))
        }
        val coinImage = findChildViewById(view, 2131362026) as CoinImageView?
        if (coinImage == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362026)))
        }
        val linearLayout = findChildViewById(view, 2131362091) as LinearLayout?
        if (linearLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362091)))
        }
        val editLayout = findChildViewById(view, 2131362093) as AppEditLayout?
        if (editLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362093)))
        }
        val rowOneLabel = findChildViewById(view, 2131362157) as AppCompatTextView?
        if (rowOneLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362157)))
        }
        val rowOneValue = findChildViewById(view, 2131362158) as AppCompatTextView?
        if (rowOneValue == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362158)))
        }
        val rowTwoLabel = findChildViewById(view, 2131362171) as AppCompatTextView?
        if (rowTwoLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362171)))
        }
        val rowTwoValue = findChildViewById(view, 2131362172) as AppCompatTextView?
        if (rowTwoValue == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362172)))
        }
        val blockText = findChildViewById(view, 2131362218) as AppCompatTextView?
        if (blockText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362218)))
        }
        val blockLayout = findChildViewById(view, 2131362219) as ConstraintLayout?
        if (blockLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362219)))
        }
        val blockValue = findChildViewById(view, 2131362220) as AppCompatTextView?
        if (blockValue == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362220)))
        }
        val blockIcon = findChildViewById(view, 2131362221) as AppCompatImageView?
        if (blockIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362221)))
        }
        val infoIcon = findChildViewById(view, 2131362236) as AppCompatImageView?
        if (infoIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362236)))
        }
        val infoText = findChildViewById(view, 2131362237) as AppCompatTextView?
        if (infoText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362237)))
        }
        val rowThreeLabel = findChildViewById(view, 2131362333) as AppCompatTextView?
        if (rowThreeLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362333)))
        }
        val rowThreeValue = findChildViewById(view, 2131362334) as AppCompatTextView?
        if (rowThreeValue == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362334)))
        }
        val rowFourLabel = findChildViewById(view, 2131362474) as AppCompatTextView?
        if (rowFourLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362474)))
        }
        val rowFourValue = findChildViewById(view, 2131362476) as AppCompatTextView?
        if (rowFourValue == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362476)))
        }
        val button = findChildViewById(view, 2131362509) as AppButton?
        if (button == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362509)))
        }
        val toolbar = findChildViewById(view, 2131362944) as AppToolbar?
        if (toolbar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131362944)))
        }
        // This is the last lookup; once it passes, every ID above has been found with its expected
        // type.
        val footerText = findChildViewById(view, 2131363003) as AppCompatTextView?
        if (footerText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(2131363003)))
        }
        // Arguments are positional, so their order must follow the binding constructor exactly.
        // Swapping two views of the same type, such as rowOneValue and blockText, would still
        // compile but wire the wrong widget. The root cast throws ClassCastException if the
        // layout's top element is not a LinearLayoutCompat, and it runs only after every child
        // check has passed.
        return FragmentFiatWithdrawBinding(
            view as LinearLayoutCompat,
            frameLayout,
            imageView,
            vrAmountLayout,
            vrMaxAmount,
            vgRoot,
            coinImage,
            editLayout,
            rowOneValue,
            rowTwoValue,
            blockText,
            blockValue,
            infoIcon,
            infoText,
            button,
            toolbar,
        )
    }
}
