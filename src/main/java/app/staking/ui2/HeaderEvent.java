package app.staking.ui2;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Base type so that header events are handled as BaseEvent.
 */
public interface HeaderEvent extends BaseEvent {
    // The staked-details composables send these: the info buttons and the renewal switch are the
    // presenter's events; unstake, stake more and claim are screen events of their own.
    HeaderEvent UnstakeClick = UnstakeEvent.INSTANCE;
    HeaderEvent StakeMoreClick = StakeMoreEvent.INSTANCE;
    HeaderEvent ClaimRewards = ClaimRewardsEvent.INSTANCE;
    HeaderEvent MoreDetailsClick = TypeInfoEvent.INSTANCE;
    HeaderEvent AutoRenewInfoClick = PeriodInfoEvent.INSTANCE;
    HeaderEvent PeriodInfoClick = PeriodInfoEvent.INSTANCE;

    /** The auto-renewal switch moved; the presenter asks to confirm the opposite renewal mode. */
    static HeaderEvent AutoRenewChanged(boolean checked) {
        return RenewalToggleEvent.INSTANCE;
    }
}
