package app.databinding

import android.widget.TextView
import com.jalronex.application.R

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.jalronex.application.view.edit.layout.AppEditLayout

/**
 * The exchange pairs screen (ExchangePairsInflater builds it): the search card and field, the
 * header, the popular pairs' rates row and the list of all pairs.
 */
class FragmentExchangePairsBinding(
    val rootView: LinearLayout,
    val cardSearch: MaterialCardView,
    val headerTitle: AppCompatTextView,
    val headerSubtitle: AppCompatTextView,
    val listPopularPairs: RecyclerView,
    val listPairs: RecyclerView,
    val search: AppEditLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    // The names ExchangePairsFragment reads the same views under.
    val searchEdit: AppEditLayout get() = search

    val ratesRecycler: RecyclerView get() = listPopularPairs

    val pairsRecycler: RecyclerView get() = listPairs

    /** The empty list's title and text (the layout's textEmptyTitle and textEmpty). */
    val emptyTitle: TextView get() = rootView.findViewById(R.id.textEmptyTitle)

    val emptyText: TextView get() = rootView.findViewById(R.id.textEmpty)

    /** The empty list's card: the view that holds its texts. */
    val cardEmpty: View get() = rootView.findViewById(R.id.cardEmpty)
}

/** The name ExchangePairsFragment gives this binding. */
typealias ExchangePairsBinding = FragmentExchangePairsBinding
