/*
 * Composable content that shows the sorting sheet for a list of options, the current selection and
 * two callbacks. render opens a restart group and decides from the changed mask whether to run or
 * skip. When it runs, it resolves the BalanceFilterViewModel through the sheet's
 * viewModelDelegate. When the group ends, it gives the returned scope a RenderLambda built from
 * this holder and the original changed value.
 */
package app.ui.exchange;


import app.support.SortingSheet;
import app.ui.forgot.RenderLambda;
import app.ui.theme.ComposableContent;

import com.jalronex.domain.entities.data.sorting.SortingOption;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * SortingHeader - Composable para UI de ordenación.
 */
public final class SortingHeader implements ComposableContent {
  public final List options;
  public final SortingOption selected;
  public final SortingOptionCallback onSelect;
  public final SortingBottomSheet viewModel;
  public final SortingOptionCallback onClose;

  public SortingHeader(List options, SortingOption selected,
      SortingOptionCallback onSelect, SortingBottomSheet viewModel,
      SortingOptionCallback onClose) {
    this.options = options;
    this.selected = selected;
    this.onSelect = onSelect;
    this.viewModel = viewModel;
    this.onClose = onClose;
  }

  @Override
  public void render(Composer composer, int changed) {
    Composer composerImpl = (Composer) composer;
    composerImpl.startRestartGroup(-1284332764);
    // Adds 4 or 2 to the caller's mask, depending on composerImpl.changed(this).
    int updateChangedFlags = (composerImpl.changed(this) ? 4 : 2) | changed;
    // Worked case: with changed 0 and this unchanged, the mask is 2, so (2 & 3) != 2 is false and
    // bit 0 is 0; if this changed, the mask is 4 and the first argument becomes true.
    if (composerImpl.shouldExecute((updateChangedFlags & 3) != 2, updateChangedFlags & 1)) {
      BalanceFilterViewModel balanceFilter = (BalanceFilterViewModel) this.viewModel.viewModelDelegate.getValue();
      SortingSheet.sortSheet(this.options, this.selected, this.onSelect, balanceFilter, this.onClose, composerImpl, 0);
    } else {
      composerImpl.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.d = new RenderLambda(this, changed, 20);
    }
  }
}
