/*
 * Builds an ordinal-indexed table at class load that gives NwUserAcquisitionFlow.FlowType
 * constants the switch case numbers 1 to 3.
 */
package app.profile3;

import com.jalronex.domain.entities.network.profile.NwUserAcquisitionFlow;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class FlowTypeSwitchMap {
  /**
   * UNKNOWN maps to 1, QUICK_BUY to 2 and QUICK_SELL to 3; any unlisted constant keeps 0.
   */
  public static final int[] $SwitchMap$com$venga$domain$entities$network$profile$NwUserAcquisitionFlow$FlowType;

  static {
    int[] flowTypes = new int[NwUserAcquisitionFlow.FlowType.values().length];
    // Each store is guarded separately, so a missing field raises NoSuchFieldError and is skipped.
    try {
      flowTypes[NwUserAcquisitionFlow.FlowType.UNKNOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      flowTypes[NwUserAcquisitionFlow.FlowType.QUICK_BUY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      flowTypes[NwUserAcquisitionFlow.FlowType.QUICK_SELL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$venga$domain$entities$network$profile$NwUserAcquisitionFlow$FlowType = flowTypes;
  }
}
