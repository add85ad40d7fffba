package app.ui.exchange;

import M0.B0_2;
import M0.o_2;
import M0.u_2;

import app.support.SortingSheet;
import app.ui.forgot.RenderLambda;
import app.ui.theme.ComposableContent;

import com.jalronex.domain.entities.data.sorting.SortingOption;

import java.util.List;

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
  public void render(o_2 composer, int changed) {
    u_2 composerImpl = (u_2) composer;
    composerImpl.Y(-1284332764);
    // Adds 4 or 2 to the caller's mask, depending on composerImpl.f(this).
    int updateChangedFlags = (composerImpl.f(this) ? 4 : 2) | changed;
    // When this check fails, Q is called and sortSheet is not.
    if (composerImpl.N(updateChangedFlags & 1, (updateChangedFlags & 3) != 2)) {
      // The balance filter is read through the delegate on every render that is not skipped.
      BalanceFilterViewModel balanceFilter = (BalanceFilterViewModel) this.viewModel.viewModelDelegate.getValue();
      SortingSheet.sortSheet(this.options, this.selected, this.onSelect, balanceFilter, this.onClose, composerImpl, 0);
    } else {
      composerImpl.Q();
    }
    B0_2 endRestartGroup = composerImpl.r();
    if (endRestartGroup != null) {
      // Registers a re-run that passes the caller's original changed value, not the updated mask.
      endRestartGroup.d = new RenderLambda(this, changed, 20);
    }
  }
}
