/*
 * Lazily creates a view-model factory for one destination, chosen by $id. Ids 0 to 26 produce a
 * ScreenViewModelFactory with a shifted argument. Ids 27, 28 and any other value produce a
 * ViewModelFactory.
 */
package app.challenge;

import kotlin.jvm.functions.Function0;

import app.ui.binding.ScreenViewModelFactory;

import app.authgate.ViewModelFactory;

public final class DestinationFactory implements Function0 {
  public final int $id;
  public DestinationFactory(int $id) { this.$id = $id; }
  @Override public final Object invoke() {
    switch ($id) {
      // For ids 0 to 11 the argument is $id plus 1, so id 5 gives 6.
      case 0: return new ScreenViewModelFactory(1);
      case 1: return new ScreenViewModelFactory(2);
      case 2: return new ScreenViewModelFactory(3);
      case 3: return new ScreenViewModelFactory(4);
      case 4: return new ScreenViewModelFactory(5);
      case 5: return new ScreenViewModelFactory(6);
      case 6: return new ScreenViewModelFactory(7);
      case 7: return new ScreenViewModelFactory(8);
      case 8: return new ScreenViewModelFactory(9);
      case 9: return new ScreenViewModelFactory(10);
      case 10: return new ScreenViewModelFactory(11);
      case 11: return new ScreenViewModelFactory(12);
      // Here the offset grows: ids 12 to 14 map to $id plus 2, so the argument 13 is never
      // produced.
      case 12: return new ScreenViewModelFactory(14);
      case 13: return new ScreenViewModelFactory(15);
      case 14: return new ScreenViewModelFactory(16);
      // Ids 15 to 26 map to $id plus 3, so id 20 gives 23, and the argument 17 is never produced.
      case 15: return new ScreenViewModelFactory(18);
      case 16: return new ScreenViewModelFactory(19);
      case 17: return new ScreenViewModelFactory(20);
      case 18: return new ScreenViewModelFactory(21);
      case 19: return new ScreenViewModelFactory(22);
      case 20: return new ScreenViewModelFactory(23);
      case 21: return new ScreenViewModelFactory(24);
      case 22: return new ScreenViewModelFactory(25);
      case 23: return new ScreenViewModelFactory(26);
      case 24: return new ScreenViewModelFactory(27);
      case 25: return new ScreenViewModelFactory(28);
      case 26: return new ScreenViewModelFactory(29);
      // Ids 27 and 28 switch to ViewModelFactory with $id minus 27.
      case 27: return new ViewModelFactory(0);
      case 28: return new ViewModelFactory(1);
      // Any other id, negatives included, falls back to ViewModelFactory(2).
      default: return new ViewModelFactory(2);
    }
  }
}
