package app.staking.confirm;

import app.base.BaseResult;

/**
 * Marker type that narrows BaseResult for staking outcomes.
 */
public interface StakingResult extends BaseResult {
}
