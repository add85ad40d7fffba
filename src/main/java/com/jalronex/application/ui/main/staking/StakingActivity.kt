/*
 * Runs the staking flow in one activity, where each Payload delivered through Callback.deliver
 * either replaces the shown fragment or starts another activity. onCreate registers back handling,
 * reads the start payload and delivers it only when the container is empty. It then wires the
 * toolbar back button, hides the right icon, and retitles the toolbar on every back stack change
 * through finish2. A Result2 payload ends the flow: it starts ResultActivity, sets RESULT_OK and
 * finishes this activity.
 */
package com.jalronex.application.ui.main.staking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.databinding.LinearToolbarTwoBinding
import app.enummap.StakingBaseFragment
import app.exchange2.lambda.MultiBackCallback
import app.staking.confirm.StakingActionMapper
import app.staking.confirm.StakingConfirmFragment
import app.staking.details.StakedDetailsFragment
import app.staking.modify.StakeModifyFragment
import app.staking.period.StakingPeriodDetailsFragment
import app.staking.ui.StakingFragment
import app.support.isFragmentContainerEmpty
import app.support.replaceFragment
import app.support.setFragment
import app.transaction.detail.OpenedFrom
import app.ui.fragments.BaseBindingActivity
import app.ui.forgot.BackClickListener
import app.ui.items.EarnHistoryFragment
import app.ui.staking.RewardsHistoryFragment
import util.StringUtils
import app.util.callback.Stake
import app.util.callback.StakeConfirm
import app.util.callback.Staked
import app.util.callback.StakingRenewal
import app.util.callback.ModifyStaking
import app.util.callback.ModifyStakingConfirm
import app.util.callback.RewardsHistory
import app.util.callback.PeriodDetails
import app.util.callback.RewardDetails
import app.util.callback.BackToStaked
import app.util.callback.Result2
import app.util.callback.Payload
import app.util.callback.Callback
import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import kotlinx.coroutines.launch

class StakingActivity : BaseBindingActivity<LinearToolbarTwoBinding>(LinearToolbarTwoBinding::inflate), Callback {

    lateinit var rootScreen: Payload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, MultiBackCallback(3, this))
        // There is no fallback here: if the extra is missing the cast throws NullPointerException,
        // and if it is not a Payload it throws ClassCastException.
        rootScreen = intent.getSerializableExtra("root_screen") as Payload
        if (isFragmentContainerEmpty()) {
            // Delivering the start payload only into an empty container keeps the fragments that
            // are already present.
            deliver(rootScreen)
        }
        binding.toolbar.apply {
            setOnBackClickListener(
                BackClickListener(
                    11,
                    this@StakingActivity,
                )
            )
            // The right icon button of the toolbar is hidden for the whole staking flow.
            findViewById<View>(R.id.right_icon_button).visibility = View.GONE
        }
        // Each back stack change recomputes the toolbar title from the fragment now on top.
        supportFragmentManager.addOnBackStackChangedListener { finish2() }
    }

    /**
     * Most payloads replace the shown fragment; RewardDetails and Result2 start other activities,
     * and BackToStaked reuses an open details screen when there is one.
     */
    override fun deliver(dest: Payload) {
        when (dest) {
            is Stake -> replaceFragment(StakingFragment().apply {
                arguments = bundleOf("offer_uuid" to dest.offerUuid)
            })
            is StakeConfirm -> replaceFragment(StakingConfirmFragment().apply {
                arguments = bundleOf(
                    "mode" to StakingActionMapper.resolveStakingAction(dest.stakeDraftData).name,
                    "data" to dest.stakeDraftData
                )
            })
            is Staked -> replaceFragment(StakedDetailsFragment().apply {
                arguments = bundleOf("staked_uuid" to dest.stakingUuid)
            })
            is StakingRenewal -> replaceFragment(StakingConfirmFragment().apply {
                arguments = bundleOf(
                    "mode" to StakingActionMapper.resolveStakingAction(dest.stakingRenewalData).name,
                    "data" to dest.stakingRenewalData
                )
            })
            is ModifyStaking -> replaceFragment(StakeModifyFragment().apply {
                arguments = bundleOf("data" to dest.data)
            })
            is ModifyStakingConfirm -> replaceFragment(StakingConfirmFragment().apply {
                arguments = bundleOf(
                    "mode" to StakingActionMapper.resolveStakingAction(dest.data).name,
                    "data" to dest.data
                )
            })
            is StakingRoute.StakingListRoute -> replaceFragment(EarnHistoryFragment())
            is RewardsHistory -> replaceFragment(RewardsHistoryFragment().apply {
                arguments = bundleOf("staked_uuid" to dest.stakingUuid)
            })
            is PeriodDetails -> replaceFragment(StakingPeriodDetailsFragment().apply {
                arguments = bundleOf(
                    "staking_uuid" to dest.stakingUuid,
                    "period_uuid" to dest.periodUuid
                )
            })
            is RewardDetails -> startActivity(Intent(this, TransactionActivity::class.java).apply {
                putExtra("opened_from", OpenedFrom.STAKING_REWARDS)
                putExtra("wallet_uuid", dest.walletUuid)
                putExtra("transaction_uuid", dest.transactionUuid)
            })
            is Result2 -> {
                startActivity(Intent(this, ResultActivity::class.java).apply {
                    putExtra("mode", dest.resultMode)
                })
                // This activity is finished after ResultActivity starts, so back from the result
                // does not return into the staking flow; its opener learns that the flow ended.
                setResult(RESULT_OK)
                // finish runs in a coroutine on lifecycleScope, which is cancelled if the activity
                // is destroyed before it runs.
                lifecycleScope.launch {
                    finish()
                }
            }
            is BackToStaked -> toStakedDetailsScreen(dest.stakingUuid)
        }
    }

    override fun finish2() {
        // Takes the last fragment in the manager's list; when there are no fragments the title is
        // left unchanged.
        val currentFragment = supportFragmentManager.fragments.lastOrNull() ?: return
        val stakingTitle = getString(R.string.items_sections_staking)
        // A period details screen supplies its own title, a StakingBaseFragment gets the staking
        // string joined with its filterText, and any other fragment gets an empty title.
        val title =
            if (currentFragment is StakingPeriodDetailsFragment) currentFragment.title
            else if (currentFragment is StakingBaseFragment<*, *>) StringUtils.concat(stakingTitle, currentFragment.filterText)
            else ""
        binding.toolbar.setTitleText(title)
    }

    // Returns to an already opened staked details screen, or opens a new one
    private fun toStakedDetailsScreen(stakingUuid: String) {
        val stakedDetailsFragment = StakedDetailsFragment().apply {
            arguments = bundleOf("staked_uuid" to stakingUuid)
        }
        supportFragmentManager.apply {
            // The lookup uses the fully qualified class name as a tag, but the pop targets the
            // back stack entry named with the simple name; flag 0 keeps that entry on top instead
            // of removing it.
            if (findFragmentByTag(StakedDetailsFragment::class.java.name) != null) {
                popBackStack(StakedDetailsFragment::class.simpleName, 0)
            } else setFragment(stakedDetailsFragment)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
