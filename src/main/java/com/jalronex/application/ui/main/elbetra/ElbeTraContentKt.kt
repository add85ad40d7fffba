/*
 * Builds the Compose parts of a trading screen: a list of supported tokens, an accordion FAQ with
 * a plus/minus icon, an assets header, a licence text block, a labelled icon row, and the Scaffold
 * that joins a top bar, a bottom bar and the content. Every text goes through the private Text at
 * the end, which maps a textStyle argument onto material3's style. ElbeTraScreen passes onEvent
 * and state to the bars and the content. The other composables take plain data, and the only
 * toggled UI state is FaqList's expanded index. FaqList and InfoSection emit several siblings with
 * no wrapper, so the caller's layout stacks them.
 */
@file:JvmName("ElbeTraContentKt")

package com.jalronex.application.ui.main.elbetra

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import app.support.ColumnDivider
import app.support.Gap as Divider
import app.support.EdgeEffectIcon
import components.ResourceIcon
import androidx.compose.material3.Text
import components.elevatedBackground
import app.support.formatStringResource
import androidx.compose.ui.res.painterResource
import app.support.stringResource
import app.currency.ui.getLeftCoinIcon
import androidx.compose.foundation.Canvas as CanvasIcon
import app.staking.ui2.asString
import app.support.AppImage
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.elbetra.FaqQuestion
import app.elbetra.ElbeTraEffect
import app.elbetra.ElbeTraContent
import app.elbetra.ElbeTraState

@Composable
public fun CurrencyList(
  list: List<Currency.Crypto>
) {
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    Box(
      modifier = Modifier.fillMaxWidth().padding(end = 16.dp)
    ) {
      Text(
        text = stringResource(R.string.trade_tokens),
        modifier = Modifier.align(Alignment.CenterStart),
        textStyle = AppTypography.caption14
      )
      // The count comes from list.size, so an empty list shows 0 and the card below holds only its
      // closing 8dp Divider.
      Text(
        text = formatStringResource(R.string.m_supported, list.size),
        modifier = Modifier.align(Alignment.CenterEnd),
        textStyle = AppTypography.caption12Tracked.copy(color = AppColors.textSecondary)
      )
    }
    Divider(height = 8.dp)
    Column(
      modifier = Modifier.elevatedBackground(2.dp, AppColors.surface, RoundedCornerShape(24.dp))
    ) {
      list.forEachIndexed {
        index: Int,
        currency: Currency.Crypto ->
        Divider(height = 8.dp)
        CryptoRow(currency)
        val lastIndex = list.lastIndex
        // A separator follows every entry except the last. For three tokens, lines follow indices
        // 0 and 1 only.
        if (index < lastIndex) {
          Divider(height = 8.dp)
          ColumnDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp)
          )
        }
      }
      Divider(height = 8.dp)
    }
  }
}

@Composable
public fun CryptoRow(
  currency: Currency.Crypto
) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Divider(width = 14.dp)
    EdgeEffectIcon(
      resId = currency.getLeftCoinIcon(),
      modifier = Modifier.size(36.dp)
    )
    Divider(width = 8.dp)
    Text(
      text = currency.code.name,
      textStyle = AppTypography.body16Light
    )
    // The weighted Spacer takes all leftover row width, which pushes the full name to the far end
    // while the icon and code stay at the start.
    Spacer(modifier = Modifier.weight(1.0f))
    Text(
      text = currency.name,
      modifier = Modifier.padding(end = 16.dp),
      textStyle = AppTypography.body16Light.copy(color = AppColors.textSecondary)
    )
    Divider(width = 14.dp)
  }
}

@Composable
public fun ExpandIcon(
  expanded: Boolean,
  modifier: Modifier,
  color: Color
) {
  // Keyed on expanded and color, so a new draw lambda is built only when one of them changes.
  val animDrawer = remember<DrawScope.() -> Unit>(expanded, color) {
    {
      // Horizontal bar, plus a vertical one while collapsed
      val strokeWidth = 2.dp.toPx()
      // Stroke and midpoint are in pixels at draw time. At size 14dp and density 3, the canvas is
      // 42px, the lines cross at 21px and each is 6px thick.
      val middle = size.height / 2
      drawLine(color, Offset(0f, middle), Offset(size.width, middle), strokeWidth)
      if (!expanded) {
        drawLine(color, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height), strokeWidth)
      }
    }
  }
  // CanvasIcon is the aliased foundation Canvas. It has no size of its own, so the caller's
  // modifier must give one, as FaqList does with size(14.dp).
  CanvasIcon(modifier, animDrawer)
}

@Composable
public fun FaqList(
  list: List<FaqQuestion>
) {
  Text(
    text = stringResource(R.string.support_and_faq),
    textStyle = AppTypography.body16Light.copy(fontSize = 14.sp)
  )
  Divider(height = 8.dp)
  Column(
    modifier = Modifier.elevatedBackground(2.dp, AppColors.surface, RoundedCornerShape(24.dp)).padding(16.dp)
  ) {
    // Remember which index is expanded
    val expandedIndex = remember { mutableIntStateOf(-1) }
    list.forEachIndexed {
      index: Int,
      faq: FaqQuestion ->
      val isExpanded: Boolean = index == expandedIndex.intValue
      // Example: with item 2 open, tapping 2 sets -1 and closes it, while tapping 0 sets 0, which
      // opens item 0 and closes item 2.
      val onToggleExpand: () -> Unit = {
        if (expandedIndex.intValue == index) {
          // Collapse
          expandedIndex.intValue = -1
        } else {
          // Expand
          expandedIndex.intValue = index
        }
      }
      // The whole item, its trailing separator included, is one button with no ripple.
      // animateContentSize sits before the padding, so the height change animates when the answer
      // appears or disappears. Test tags use faq.id so tests can find items regardless of
      // position.
      Column(
        modifier = Modifier.fillMaxWidth()
          .testTag("trade_only_faq_item_" + faq.id)
          .animateContentSize()
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = Role.Button,
            onClick = onToggleExpand
          )
          .padding(vertical = 10.dp)
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Top
        ) {
          Text(
            text = faq.question.asString(),
            modifier = Modifier.weight(1.0f),
            textStyle = AppTypography.body15
          )
          Divider(width = 12.dp)
          ExpandIcon(
            expanded = isExpanded,
            modifier = Modifier.padding(top = 4.dp).size(14.dp),
            color = AppColors.iconTint
          )
        }
        // The answer is composed only while this item is the expanded one.
        if (isExpanded) {
          Divider(height = 10.dp)
          Text(
            text = faq.answer.asString(),
            modifier = Modifier.testTag("trade_only_faq_answer_" + faq.id),
            textStyle = AppTypography.body15.copy(fontSize = 12.sp, textAlign = TextAlign.Start)
          )
        }
        val lastIndex = list.lastIndex
        // Uses the same last-item rule as CurrencyList, so no separator follows the final
        // question.
        if (index < lastIndex) {
          Divider(height = 16.dp)
          ColumnDivider(
            modifier = Modifier.fillMaxWidth()
          )
        }
      }
    }
  }
}

@Composable
public fun AssetsHeader() {
  // The image box is pinned to the end and the title fills the width from the start. The outer Box
  // is as tall as the taller of the two.
  Box(
    modifier = Modifier.fillMaxWidth(),
    contentAlignment = Alignment.CenterEnd
  ) {
    // Background header image
    Box(
      modifier = Modifier.size(width = 124.dp, height = 120.dp)
    ) {
      // Modifier.width, unlike requiredWidth, stays within the 124×120 box. The 162dp request
      // becomes 124dp wide and, at this ratio, about 113.6dp tall, and the offset then moves it
      // 3dp left and 2dp down.
      AppImage(
        painterResource(R.drawable.img_trade_only_assets),
        null,
        Modifier.width(162.dp).aspectRatio(1.0915033f).align(Alignment.Center).offset((-3).dp, 2.dp)
      )
    }
    // Overlay title
    Text(
      text = stringResource(R.string.company_residency).uppercase(),
      modifier = Modifier.testTag("trade_only_assets_title").align(Alignment.CenterStart).fillMaxWidth()
        .padding(top = 20.dp, end = 110.dp, bottom = 20.dp),
      textStyle = AppTypography.heading38
    )
  }
}

@Composable
public fun InfoSection() {
  // Heading, 8dp Spacer and body are emitted as siblings into the caller's layout.
  Text(
    text = stringResource(R.string.registrations_and_licenses),
    textStyle = AppTypography.subtitle22.copy(fontSize = 16.sp)
  )
  Spacer(modifier = Modifier.height(8.dp))
  Text(
    text = stringResource(R.string.first_vasp_license),
    textStyle = AppTypography.body15
  )
}

/**
 * The label sits above a rounded surface row. icon is passed straight to ResourceIcon as its first
 * argument, and value is shown after a 6dp Divider.
 */
@Composable
public fun LabeledIconRow(
  icon: Int,
  label: String,
  value: String
) {
  Column {
    Text(
      text = label,
      textStyle = AppTypography.body16Light
    )
    Divider(height = 6.dp)
    Row(
      modifier = Modifier.fillMaxWidth()
        .elevatedBackground(2.dp, AppColors.surface, RoundedCornerShape(16.dp))
        .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
      ResourceIcon(
        icon,
        Modifier.size(24.dp).align(Alignment.CenterVertically),
        tint = AppColors.iconAccent
      )
      Divider(width = 6.dp)
      Text(
        text = value,
        textStyle = AppTypography.caption14.copy(textAlign = TextAlign.Start)
      )
    }
  }
}

@Composable
public fun ElbeTraScreen(
  onEvent: (ElbeTraEffect) -> Unit,
  state: ElbeTraState
) {
  // Status and navigation bar insets are applied to the whole Scaffold. Its inner padding reaches
  // ElbeTraContent as it, so the content can keep clear of the top and bottom bars.
  Scaffold(
    modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
    topBar = { ElbeTraTopBar(onEvent) },
    bottomBar = { ElbeTraBottomBar(state, onEvent) },
    containerColor = AppColors.background,
    content = { ElbeTraContent(state, it) }
  )
}

/** The screen's text in its call form: [text] in [textStyle] (the style carries colour and alignment). */
@Composable
private fun Text(text: String, modifier: Modifier = Modifier, textStyle: TextStyle) {
  // The call is qualified so it goes to material3's Text rather than back to this function. Calls
  // elsewhere in the file that pass textStyle resolve to this private one.
  androidx.compose.material3.Text(text = text, modifier = modifier, style = textStyle)
}
