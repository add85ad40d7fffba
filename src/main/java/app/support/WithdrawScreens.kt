/*
 * Builds the Compose screens for confirming a fiat withdrawal and for choosing a payment option,
 * plus a small number-mapping helper. The confirm layout pins a toolbar and a confirm button
 * around a scrolling body that shows the amount received and a bordered list of detail rows read
 * from FiatWithdrawConfirmState. The payment options screen reads ReadyState and draws up to three
 * bordered option lists, with a card-only header and disclaimer. All composables here are
 * stateless: they read what they are given, and user actions leave only as event objects passed to
 * the onEvent or post callbacks.
 */
package app.support

import com.jalronex.application.R
import app.support.ComposeUtils.DrawIcon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment2.PaymentOptionItem as PaymentOption
import app.support2.buttonColor
import app.payment2.ReadyState
import app.payment2.PaymentUiEvent
import app.payment2.OptionClickEvent
import app.ui.button.LabeledButton
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost
import ui.toolbar.TopBar
import app.withdraw.DetailsData
import app.withdraw.FiatWithdrawConfirmState
import app.withdraw.BackEvent2
import app.withdraw.SubmitEvent
import app.draw.ResourceId
import java.util.Locale

/**
 * Holds no state of its own; every value shown comes from parameters.
 */
internal object WithdrawScreens {

  /**
   * Emits BackEvent2 when the toolbar back action fires and SubmitEvent when confirm is pressed;
   * the caller owns how those events change the state.
   */
  @Composable
  fun ConfirmWithdrawLayout(state: FiatWithdrawConfirmState, onEvent: (Any?) -> Unit) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // resolveText gets the composition's Context, and its result is turned into a plain String
      // because TopBar takes text, not the state's text type.
      TopBar(
        Modifier.withSecondOffset(),
        state.toolbarTitle.resolveText(LocalContext.current).toString(),
        onBackPressed = { onEvent(BackEvent2) }
      )
      // weight(1f) gives the scrolling body only the height left after the toolbar, divider and
      // button, so the button stays on screen however long the details get.
      ConfirmWithdrawScreen(
        state = state,
        modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)
      )
      SectionDivider()
      // The press only posts SubmitEvent; any check or duplicate-press handling has to happen in
      // the receiver of onEvent.
      LabeledButton(
        text = stringResource(R.string.MULTI_CURRENCY_COMMON_CONFIRM_TEXT),
        backgroundColor = ThemeHost.colorsProvider.current.buttonColor.primary,
        onPress = { onEvent(SubmitEvent) },
        modifier = Modifier
          .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
          .withFirstOffset()
          .testTag("confirm_withdraw_confirm_button")
      )
    }
  }

  @Composable
  private fun ConfirmWithdrawScreen(state: FiatWithdrawConfirmState, modifier: Modifier) {
    Column(
      modifier = modifier.padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Locale.ROOT makes the uppercase result independent of the device language, so a title is
      // cased the same on every device.
      val locale = Locale.ROOT
      val headerText = state.title.resolveText(LocalContext.current).toString()
      AppText(
        text = headerText.uppercase(locale),
        modifier = Modifier.testTag("confirm_withdraw_title"),
        style = ThemeHost.typographyProvider.current.heading30,
        color = ThemeHost.colorsProvider.current.onBackground
      )
      // If currencyIconSource is null, the icon and currency code are both hidden; a missing code
      // or amount becomes an empty string, and a null rateReceiveAmount drops the second line.
      TransactionDetailRow(
        icon = state.currencyIconSource?.toPainter(),
        label = stringResource(R.string.MULTI_CURRENCY_COMMON_YOU_RECEIVE),
        secondaryText = state.rateReceiveAmount,
        title = state.currencyCode.orEmpty(),
        value = state.receiveAmount.orEmpty()
      )
      // Each DetailsData becomes one InfoRow in the bordered box below the header.
      ItemsSection(
        header = stringResource(R.string.MULTI_CURRENCY_COMMON_WITHDRAW_TYPE),
        items = state.details
      )
    }
  }

  /**
   * Draws a label above a 60dp rounded card, with the currency on the left and the amount, plus an
   * optional rate line, right-aligned.
   */
  @Composable
  private fun TransactionDetailRow(
    label: String,
    icon: Painter?,
    title: String,
    value: String,
    secondaryText: String?
  ) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
      AppText(
        text = label,
        style = ThemeHost.typographyProvider.current.label12,
        color = ThemeHost.colorsProvider.current.onBackground
      )
      // The fixed 60dp height has to fit both the value and the optional secondary line, because
      // the card does not grow.
      Row(
        modifier = Modifier
          .height(60.dp)
          .fillMaxWidth()
          .background(AppColors.surface, RoundedCornerShape(8.dp))
          .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
          .padding(start = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Row(
          modifier = Modifier.height(32.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The title is only shown together with its icon.
          icon?.let { paintResource ->
            Image(
              painter = paintResource,
              contentDescription = null,
              modifier = Modifier.padding(start = 4.dp).size(24.dp)
            )
            AppText(
              text = title,
              modifier = Modifier.padding(end = 8.dp),
              style = ThemeHost.typographyProvider.current.body16Medium,
              color = ThemeHost.colorsProvider.current.onBackground
            )
          }
        }
        // weight(1f) takes all width left after the currency group and pushes the amount texts to
        // the right edge.
        Column(
          modifier = Modifier.weight(1f),
          horizontalAlignment = Alignment.End
        ) {
          AppText(
            text = value,
            style = ThemeHost.typographyProvider.current.body16Medium,
            color = ThemeHost.colorsProvider.current.onBackground
          )
          // Only shown when a rate string is present, in the smaller placeholder-colored style
          // under the amount.
          secondaryText?.let {
            AppText(
              text = it,
              style = ThemeHost.typographyProvider.current.label12,
              color = ThemeHost.colorsProvider.current.placeholder
            )
          }
        }
      }
    }
  }

  /**
   * Resolves every detail item's texts against the current Context and lists them inside a rounded
   * border with 2dp stroke.
   */
  @Composable
  private fun ItemsSection(header: String, items: List<DetailsData>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
      AppText(
        text = header,
        style = ThemeHost.typographyProvider.current.subheading18,
        color = ThemeHost.colorsProvider.current.onBackground
      )
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .border(2.dp, AppColors.border, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // A Divider is drawn after each row except the last, so three items give two dividers; an
        // empty list leaves the header and an empty bordered box.
        items.forEachIndexed { index, item ->
          InfoRow(
            title = item.title.resolveText(LocalContext.current).toString(),
            value = item.description.resolveText(LocalContext.current).toString(),
            subtitle = item.additionalDescription?.resolveText(LocalContext.current)?.toString(),
            icon = item.iconSource.toPainter(),
            isHighlighted = item.isHighlighted
          )
          if (index != items.lastIndex) Divider()
        }
      }
    }
  }

  /**
   * Draws one detail row at least 56dp tall: icon, bold title, then value and optional subtitle on
   * one line.
   */
  @Composable
  @JvmStatic
  fun InfoRow(
    title: String,
    value: String,
    subtitle: String?,
    icon: Painter,
    isHighlighted: Boolean
  ) {
    Row(
      modifier = Modifier
        .defaultMinSize(minHeight = 56.dp)
        .padding(start = 16.dp, end = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // contentDescription is null, so accessibility services treat the icon as decorative.
      Image(painter = icon, contentDescription = null)
      Column(
        modifier = Modifier
          .weight(1f)
          .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
      ) {
        AppText(
          text = title,
          style = ThemeHost.typographyProvider.current.body16Medium,
          color = ThemeHost.colorsProvider.current.onBackground
        )
        Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // isHighlighted only switches the value color to the theme's success color; the title
          // and subtitle are unaffected.
          AppText(
            text = value,
            style = ThemeHost.typographyProvider.current.caption14,
            color =
              if (isHighlighted) ThemeHost.colorsProvider.current.success
              else ThemeHost.colorsProvider.current.onBackground
          )
          // The subtitle sits after the value on the same line, not below it.
          subtitle?.let {
            AppText(
              text = it,
              style = ThemeHost.typographyProvider.current.body16Medium,
              color = ThemeHost.colorsProvider.current.placeholder
            )
          }
        }
      }
    }
  }

  /**
   * Lays out the cards section, then othersTop, then othersBottom; every option tap is wrapped as
   * OptionClickEvent(item) and sent through post.
   */
  @Composable
  fun PaymentOptionsScreen(state: ReadyState, post: (Any?) -> Unit, modifier: Modifier) {
    Column(
      modifier = modifier
        .padding(start = 16.dp, end = 16.dp, top = 16.dp)
        .testTag(tag = "patyment_options_list"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Uppercasing with Locale.ROOT keeps the heading identical across device languages.
      val locale = Locale.ROOT
      AppText(
        text = stringResource(R.string.PAYMENT_OPTIONS_TITLE).uppercase(locale),
        style = ThemeHost.typographyProvider.current.heading30
      )
      Gap(height = 24.dp)

      // The subtitle, the add-new-card link and the disclaimer exist only while there is at least
      // one card, so with no cards this screen offers no add-card link.
      if (state.cards.isNotEmpty()) {
        Row {
          AppText(
            text = stringResource(R.string.PAYMENT_OPTIONS_SUBTITLE_1),
            style = ThemeHost.typographyProvider.current.body16Light
          )
          WeightSpacer(fill = false)
          // Tapping this link posts PaymentUiEvent.NotificationSettingsViewModel.INSTANCE.
          AppText(
            text = stringResource(R.string.PAYMENT_OPTIONS_ADD_NEW_CARD),
            modifier = appClickModifier(onClick = { post(PaymentUiEvent.NotificationSettingsViewModel.INSTANCE) }),
            typography = ThemeHost.typographyProvider.current.body16Light,
            color = ThemeHost.colorsProvider.current.link
          )
          Gap(width = 16.dp)
        }
        Gap(height = 8.dp)
        PaymentOptionList(state.cards, { post(OptionClickEvent(it)) })
        Gap(height = 24.dp)
        AppText(
          text = stringResource(R.string.CARD_LIST_DISCLAIMER_TEXT),
          style = ThemeHost.typographyProvider.current.body16Light
        )
        Gap(height = 8.dp)
      }

      // The top group is skipped entirely when empty, which also drops its 16dp gap.
      if (state.othersTop.isNotEmpty()) {
        PaymentOptionList(state.othersTop, { post(OptionClickEvent(it)) })
        Gap(height = 16.dp)
      }

      // Unlike the other two lists, this one is drawn even when empty; the empty trailing lambda
      // is invoked but adds nothing.
      PaymentOptionList(state.othersBottom, { post(OptionClickEvent(it)) }) {}
    }
  }

  /** [PaymentOptionList] for the payment options state's lists, which hold the option rows untyped. */
  @JvmName("PaymentOptionListOfRows")
  @Composable
  fun PaymentOptionList(
    list: List<Any?>,
    onClick: (PaymentOption) -> Unit,
    contentAfter: (@Composable ColumnScope.() -> Unit)? = null
  ) = PaymentOptionList(list.filterIsInstance<PaymentOption>(), onClick, contentAfter)

  /**
   * Draws options inside a 16dp rounded border; the clip after the border keeps row backgrounds
   * and click feedback inside the rounded corners.
   */
  @Composable
  fun PaymentOptionList(
    list: List<PaymentOption>,
    onClick: (PaymentOption) -> Unit,
    contentAfter: (@Composable ColumnScope.() -> Unit)? = null
  ) {
    Column(
      modifier = Modifier
        .border(2.dp, ThemeHost.colorsProvider.current.divider, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
        .padding(vertical = 4.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // A divider is placed before every item except the first, so n items get n-1 dividers.
      list.forEachIndexed { index, item ->
        if (index != 0) ListDivider(Modifier.padding(horizontal = 16.dp, vertical = 1.dp))
        PaymentOptionItem(
          iconRes = item.iconRes,
          title = item.title.asString(),
          subtitle = item.subtitle.asString(),
          showError = item.error,
          testTag = item.testTag,
          onClick = { onClick(item) },
        )
      }
      // contentAfter runs in this Column's scope after all rows, so anything it emits sits inside
      // the same border.
      contentAfter?.invoke(this)
    }
  }

  /**
   * Draws one tappable row: icon, title and subtitle, then a right arrow.
   */
  @Composable
  fun PaymentOptionItem(
    iconRes: Int,
    title: String,
    subtitle: String,
    showError: Boolean,
    testTag: String?,
    onClick: () -> Unit,
  ) {
    // The test tag is added only for a non-null tag, and padding comes after appClickable in the
    // chain, so the padded area belongs to the tap target.
    Row(
      modifier = Modifier
        .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
        .appClickable(onClick)
        .padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // ContentScale.Inside only shrinks an image that is too large and never enlarges a small one
      // within the 35x24dp box.
      AppImage(
        source = ResourceId(iconRes),
        modifier = Modifier.clip(RoundedCornerShape(6.dp)).size(35.dp, 24.dp),
        contentScale = ContentScale.Inside
      )
      Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        AppText(
          text = title,
          style = ThemeHost.typographyProvider.current.caption14
        )
        Gap(height = 2.dp)
        // An error switches the subtitle to the label12 style and the error color together;
        // otherwise caption12 in onBackground is used.
        val subtitleTypography =
          if (showError) ThemeHost.typographyProvider.current.label12
          else ThemeHost.typographyProvider.current.caption12
        val subtitleColor =
          if (showError) ThemeHost.colorsProvider.current.error
          else ThemeHost.colorsProvider.current.onBackground
        AppText(
          text = subtitle,
          style = subtitleTypography,
          color = subtitleColor
        )
      }
      WeightSpacer(fill = false)
      // The trailing arrow is always drawn, whether or not the row shows an error.
      DrawIcon(
        iconRes = R.drawable.ic_arrow_right,
        tint = ThemeHost.colorsProvider.current.tint
      )
    }
  }

  /**
   * A 1dp line inset 20dp on each side, used only between detail rows.
   */
  @Composable
  private fun Divider() {
    Spacer(
      Modifier
        .padding(start = 20.dp, end = 20.dp)
        .fillMaxWidth()
        .height(1.dp)
        .background(ThemeHost.colorsProvider.current.divider, RoundedCornerShape(0.5.dp))
    )
  }

  // Maps 0..14 and 16 to the following number; anything else, including 15, to 0.
  fun nextDisplayNumber(completedEdups: Int) =
    when (completedEdups) {
      // Example: 3 takes the 3 -> 4 branch and returns 4, while 15, 17 and any negative value
      // reach else and return 0, so those inputs share one result.
      0 -> 1; 1 -> 2; 2 -> 3; 3 -> 4; 4 -> 5
      5 -> 6; 6 -> 7; 7 -> 8; 8 -> 9; 9 -> 10
      10 -> 11; 11 -> 12; 12 -> 13; 13 -> 14; 14 -> 15
      16 -> 17; else -> 0
    }
}
