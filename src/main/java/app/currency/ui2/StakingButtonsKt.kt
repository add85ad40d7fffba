/*
 * Renders result cards shown after staking events. Most public composables take one event from
 * app.events and pass its currency, a title and a description to CryptoStakingCard, which draws a
 * fixed orange radial-bubbles gradient behind StakingResultContent. The other two, ActionButton
 * and LowercaseActionButton, use the shared ResultCard with a pink diagonal-steps style and no
 * currency. Every click callback goes unchanged to the card's button.
 */
package app.currency.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.design.CardGradient
import app.design.CardPattern
import app.design.ResultCard
import app.events.ClaimRewardSuccess
import app.events.RenewalDisabled
import app.events.RenewalEnabled
import app.events.StakeMoreSuccess
import app.events.StakeSuccess
import app.events.UnstakeSuccess
import app.support.GradientBackground
import app.support.formatStringResource
import app.support.stringResource
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.staking.Staking

private val sampleCrypto = Currency.Crypto(
  CurrencyCode("ETH"),
  "Ethereum",
  8,
  "Ethereum",
  true,
  "https://sepolia.etherscan.io",
  true,
  "/tx",
  "/address",
  true,
  Currency.Crypto.Type.REGULAR,
  0,
  null
)

/**
 * Shared card for all currency-bearing results, so every staking event gets the same background
 * and layout and differs only in currency and text.
 */
@Composable
private fun CryptoStakingCard(
  modifier: Modifier,
  crypto: Currency.Crypto,
  title: String,
  description: String,
  onButtonClicked: () -> Unit
) {
  Box(modifier = modifier) {
    val gradient = CardGradient.ORANGE_AND_ORANGE_3
    val pattern = CardPattern.RADIAL_BUBBLES
    // Emitted first so it draws behind the content. matchParentSize sizes it to the Box after the
    // content is measured, so the background never changes the card's size.
    GradientBackground(
      modifier = Modifier.matchParentSize(),
      color = gradient.primary,
      pattern = pattern.image,
      secondaryColor = gradient.secondary,
      scale = 1.05f
    )
    // StakingResultContent is called inside ConstraintLayout's scope, where it places its own
    // children.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
      StakingResultContent(crypto, title, description, onButtonClicked)
    }
  }
}

/**
 * Passes the event's currency with fixed title and description resources.
 */
@Composable
fun StakingModeCard(modifier: Modifier, mode: ClaimRewardSuccess, onButtonClicked: () -> Unit) {
  CryptoStakingCard(
    Modifier.fillMaxSize(),
    mode.currency,
    stringResource(2131887719),
    stringResource(2131887704),
    onButtonClicked
  )
}

/**
 * Shares its button text, gradient, pattern and pattern scale with LowercaseActionButton; only the
 * title and description differ.
 */
@Composable
fun ActionButton(modifier: Modifier, onButtonClicked: () -> Unit) {
  ResultCard(
    modifier = Modifier.fillMaxSize(),
    title = stringResource(2131887977),
    description = stringResource(2131887978),
    button = stringResource(2131886734),
    gradient = CardGradient.PINK_AND_PINK,
    pattern = CardPattern.DIAGONAL_STEPS,
    patternScale = 1.32f,
    onAction = onButtonClicked
  )
}

@Composable
fun LowercaseActionButton(modifier: Modifier, onButtonClicked: () -> Unit) {
  ResultCard(
    modifier = Modifier.fillMaxSize(),
    title = stringResource(2131887728),
    description = formatStringResource(
      id = 2131887678,
      formatArg = arrayOf(
        stringResource(2131888187).lowercase()
      )
    ),
    button = stringResource(2131886734),
    gradient = CardGradient.PINK_AND_PINK,
    pattern = CardPattern.DIAGONAL_STEPS,
    patternScale = 1.32f,
    onAction = onButtonClicked
  )
}

@Composable
fun EarnModeCard(modifier: Modifier, mode: RenewalDisabled, onButtonClicked: () -> Unit) {
  CryptoStakingCard(
    Modifier.fillMaxSize(),
    mode.currency,
    stringResource(2131887730),
    stringResource(2131887710),
    onButtonClicked
  )
}

@Composable
fun UnstakeModeCard(modifier: Modifier, mode: RenewalEnabled, onButtonClicked: () -> Unit) {
  // The description template is filled with mode.period, so the text depends on the event.
  CryptoStakingCard(
    Modifier.fillMaxSize(),
    mode.currency,
    stringResource(2131887731),
    formatStringResource(
      id = 2131887711,
      formatArg = arrayOf(mode.period)
    ),
    onButtonClicked
  )
}


/**
 * Uses the same title resource as StakingTypeCard; only the description differs.
 */
@Composable
fun StakeModeCard(modifier: Modifier, mode: StakeMoreSuccess, onButtonClicked: () -> Unit) {
  CryptoStakingCard(
    Modifier.fillMaxSize(),
    mode.currency,
    stringResource(2131887735),
    stringResource(2131887713),
    onButtonClicked
  )
}

@Composable
fun StakingTypeCard(
  modifier: Modifier,
  mode: StakeSuccess,
  onButtonClicked: () -> Unit
) {
  CryptoStakingCard(
    Modifier.fillMaxSize(),
    mode.currency,
    stringResource(2131887735),
    stringResource(
      when (mode.type) {
        // The description depends on mode.type: EVM and FIXED share one resource, SOLANA and
        // FLEXIBLE share another. Because this when is an expression, a new Type value stops
        // compilation until it is mapped here.
        Staking.Type.EVM,
        Staking.Type.FIXED -> 2131887706
        Staking.Type.SOLANA,
        Staking.Type.FLEXIBLE -> 2131887707
      }
    ),
    onButtonClicked
  )
}

/**
 * Despite its name, this card takes an UnstakeSuccess event.
 */
@Composable
fun RewardModeCard(modifier: Modifier, mode: UnstakeSuccess, onButtonClicked: () -> Unit) {
  CryptoStakingCard(
    Modifier.fillMaxSize(),
    mode.currency,
    stringResource(2131887736),
    stringResource(2131887714),
    onButtonClicked
  )
}
