/*
 * Builds a FragmentExchangePairsBinding from the exchange pairs layout. It is written as a
 * three-argument function object, so it can be passed wherever an inflate function of that shape
 * is expected. It inflates the layout without attaching it, adds it to the parent only when asked,
 * and then looks up each required child view in a fixed order. The first view that is not found
 * ends the chain, and a NullPointerException reports it by resource name.
 */
package app.exchange9

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentExchangePairsBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.jalronex.application.R
import com.jalronex.application.view.edit.layout.AppEditLayout

object ExchangePairsInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> FragmentExchangePairsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentExchangePairsBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // the LinearLayout cast below relies on; attaching is then done by hand.
        val root = inflater.inflate(R.layout.fragment_exchange_pairs, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws before any
            // view is looked up.
            parent!!.addView(root)
        }
        // Holds the id of the view being looked up, so a missing one can be reported.
        var missingId = R.id.cardSearch
        // Each nested lookup first stores its id in missingId, so a failure names exactly the
        // absent view. For example, if listPairs is missing, missingId still holds R.id.listPairs
        // when the chain falls through.
        val cardSearch = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.cardSearch)
        if (cardSearch != null) {
            missingId = R.id.headerTitle
            val headerTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.headerTitle)
            if (headerTitle != null) {
                missingId = R.id.headerSubtitle
                val headerSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.headerSubtitle)
                if (headerSubtitle != null) {
                    missingId = R.id.listPopularPairs
                    val listPopularPairs = ViewBindings.findChildViewById<RecyclerView>(root, R.id.listPopularPairs)
                    if (listPopularPairs != null) {
                        missingId = R.id.listPairs
                        val listPairs = ViewBindings.findChildViewById<RecyclerView>(root, R.id.listPairs)
                        if (listPairs != null) {
                            missingId = R.id.search
                            val search = ViewBindings.findChildViewById<AppEditLayout>(root, R.id.search)
                            if (search != null) {
                                // The empty-state texts are only checked for presence.
                                missingId = R.id.textEmpty
                                if (ViewBindings.findChildViewById<TextView>(root, R.id.textEmpty) != null) {
                                    missingId = R.id.textEmptyTitle
                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.textEmptyTitle) != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // must be a LinearLayout, or this cast fails.
                                        return FragmentExchangePairsBinding(
                                            rootView = root as LinearLayout,
                                            cardSearch = cardSearch,
                                            headerTitle = headerTitle,
                                            headerSubtitle = headerSubtitle,
                                            listPopularPairs = listPopularPairs,
                                            listPairs = listPairs,
                                            search = search,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls out of the nested ifs to here. getResourceName turns the
        // recorded id into its full resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
