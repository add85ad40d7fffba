/*
 * Callbacks for choosing a sort option and for toggling hidden zero balances.
 */
package app.ui.exchange;

import com.jalronex.domain.entities.data.sorting.SortingOption;

public interface SortingListener {
  void onSortingSelected(SortingOption option);
  void onHideZeroBalanceChanged(boolean hide);
}
