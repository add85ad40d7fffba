/*
 * Renders a wait-time banner in Compose: WaitTimeBanner turns an OpenedFrom value into up to two
 * text lines, and WaitTimeText draws each line with an inline icon placed before it. Each
 * composable opens a restart group, builds a bit mask from its caller's changed mask and
 * Composer's change checks, skips its body when every input is reported unchanged, and stores a
 * restart object built from its arguments. A ResponseTime type draws nothing. The file also builds
 * a CharTree trie from a list of words, one character per level.
 */
package app.waittime

import I0.B0_2
import I0.F2_2
import I1.F_2
import android.content.res.Resources
import androidx.compose.foundation.layout.HorizontalAlignElement
import blocks.IndexedLambda
import callbacks.FunctionLambda
import e0.A_2
import app.support.O7_2
import app.support.W7_2
import app.support.e6_2
import app.support.h0_2
import app.support.i0_2
import app.support.j0_2
import f1.r_2
import lambdas.TextLambda
import messages.TimeMessage
import t0.M_2
import app.misc.t_2
import tree.CharTree
import textutil.TrieNode
import app.schedule.AboutDays
import app.schedule.AboutHours
import app.schedule.AboutMinute
import app.schedule.AboutMinutes
import waittime.CameraConfig
import app.schedule.DailyRange
import waittime.HiddenBannerRestart
import app.schedule.HourlyRange
import waittime.InlineIconContent
import app.schedule.MinuteRange
import waittime.OpenedFrom
import app.schedule.ResponseTime
import waittime.WaitTimeBannerRestart
import waittime.WaitTimeIconRestart
import waittime.WaitTimeTextRestart
import app.schedule.WithinDays
import app.schedule.WithinHours
import app.schedule.WithinMinute
import app.schedule.WithinMinutes
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.LocalResources

fun WaitTimeIcon(tint: Long, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-2021958978)
    // Tint's slot is bits 1-3: 2 marks it unchanged and 4 changed, ORed over the caller's mask.
    val dirty = (if (impl.changed(tint)) 4 else 2) or changed
    // Skips drawing when the tint is unchanged.
    if ((dirty and 3) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val painter = h0_2.d(2131232072, impl, 0)
        val size = O7_2.d(impl, 2131166182)
        // Shifting left by 9 moves tint's bits to 10-12, the slot of B0_2.a's fourth argument (3
        // bits per argument); 0x30 puts a fixed value 3 in the second argument's slot, where null
        // is passed.
        B0_2.a(painter, null, androidx.compose.foundation.layout.a_2.d(Modifier, size), tint, impl, ((dirty shl 9) and 0x1c00) or 0x30, 0)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(WaitTimeIconRestart(tint, changed))
    }
}

fun WaitTimeBanner(
    type: OpenedFrom,
    iconColor: Long,
    borderColor: Long,
    focusedBorderColor: Long,
    textColor: Long,
    secondaryTextColor: Long,
    enabled: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(-1731051425)
    // Each parameter owns 3 bits: the higher value when Composer reports a change, the lower when
    // not. 0x6000000 fills the modifier slot with a constant, so the passed modifier is never
    // compared.
    val dirty = changed or (if (impl.changed(type)) 4 else 2) or (if (impl.changed(iconColor)) 32 else 16) or
        (if (impl.changed(borderColor)) 256 else 128) or (if (impl.changed(focusedBorderColor)) 2048 else 1024) or
        (if (impl.changed(textColor)) 16384 else 8192) or (if (impl.changed(secondaryTextColor)) 131072 else 65536) or
        (if (impl.changed(enabled)) 1048576 else 524288) or (if (impl.changedInstance(onFocusChange)) 8388608 else 4194304) or 0x6000000
    val finalModifier: Modifier?
    // Skips the whole banner when no parameter changed.
    if ((dirty and 0x2492493) == 38347922 && impl.skipping) {
        impl.skipToGroupEnd()
        finalModifier = modifier
    } else {
        val shape = RoundedCornerShape(Dp(i0_2.b(impl, 2131166181)))
        if (type is ResponseTime) {
            // Nothing is drawn for this type; only the restart callback is registered.
            val hiddenScope = impl.endRestartGroup()
            if (hiddenScope != null) {
                hiddenScope.d = HiddenBannerRestart(type, iconColor, borderColor, focusedBorderColor, textColor, secondaryTextColor, enabled, onFocusChange, changed)
                return
            }
            return
        }

        val cardBorder: A_2
        // Each branch has its own replace group, so toggling enabled swaps the border group
        // instead of reusing it: focusedBorderColor at one width, or borderColor adjusted by r_2.b
        // at another.
        if (enabled) {
            impl.startReplaceGroup(2081561351)
            cardBorder = W7_2.a(focusedBorderColor, i0_2.b(impl, 2131166091))
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(2081714150)
            val width = i0_2.b(impl, 2131166119)
            cardBorder = W7_2.a(r_2.b(borderColor, O7_2.d(impl, 2131166180)), width)
            impl.endReplaceGroup()
        }

        val text: String
        val showTime: Boolean
        val showDays: Boolean
        val formattedText: String

        // Only CameraConfig carries a seconds range and its own show flags; any other type gets
        // two fixed strings and both lines.
        if (type is CameraConfig) {
            impl.startReplaceGroup(2082150506)
            showTime = type.showTime
            val value = type.value
            val lower = value.lower
            val upper = value.upper
            impl.startReplaceGroup(-1769123263)
            // maxSeconds is always the larger bound, whichever of lower and upper holds it; equal
            // bounds take the else branch.
            val pair = if (lower > upper) {
                Pair(lower, upper)
            } else {
                Pair(upper, lower)
            }
            val maxSeconds = pair.first
            val minSeconds = pair.second

            // The maximum rounds up and the minimum down, and each coarser unit is derived from
            // the already rounded finer one: 100..4000 seconds gives minutes 1..67, hours 0..2,
            // days 0..1.
            val maxMinutes = Math.ceil(maxSeconds / 60.0).toInt()
            val minMinutes = Math.floor(minSeconds / 60.0).toInt()
            val maxHours = Math.ceil(maxMinutes / 60.0).toInt()
            val minHours = Math.floor(minMinutes / 60.0).toInt()
            val maxDays = Math.ceil(maxHours / 24.0).toInt()
            val minDays = Math.floor(minHours / 24.0).toInt()

            // The larger bound picks the unit, then the smaller picks the form: under one unit
            // gives Within, equal rounded bounds About, otherwise a range. For 100..4000 seconds,
            // 4000 exceeds 3600 and minHours is 0, so WithinHours(2).
            val message: TimeMessage = when {
                maxSeconds > 86400L -> { // > 24 hours
                    when {
                        minDays < 1 -> WithinDays(maxDays)
                        maxDays == minDays -> AboutDays(maxDays)
                        else -> DailyRange(minDays, maxDays)
                    }
                }
                maxSeconds > 3600L -> { // > 60 minutes
                    when {
                        minHours < 1 -> WithinHours(maxHours)
                        maxHours == minHours -> AboutHours(maxHours)
                        else -> HourlyRange(minHours, maxHours)
                    }
                }
                // For non-negative seconds both minute values here are 0 or 1: 60..60 seconds
                // gives AboutMinute, while 30..60 gives minMinutes 0 and WithinMinute.
                maxSeconds <= 60L -> { // <= 60 seconds
                    if (maxMinutes == 1 && minMinutes == 1) {
                        AboutMinute(2131888520, 3)
                    } else {
                        WithinMinute(2131888527, 3)
                    }
                }
                else -> { // 60 seconds..60 minutes
                    // maxSeconds is above 60 and at most 3600 here; 90..600 seconds gives minutes
                    // 1..10 and MinuteRange(1, 10).
                    when {
                        minMinutes < 1 -> WithinMinutes(maxMinutes)
                        maxMinutes == minMinutes -> AboutMinutes(maxMinutes)
                        else -> MinuteRange(minMinutes, maxMinutes)
                    }
                }
            }

            impl.startReplaceGroup(1984271312)
            // Every message type formats through j0_2.g with its resId in a separate replace
            // group; counts or min and max become format arguments, and AboutMinute and
            // WithinMinute always pass 1.
            when (message) {
                is AboutDays -> {
                    impl.startReplaceGroup(1355958944)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.count), impl)
                    impl.endReplaceGroup()
                }
                is AboutHours -> {
                    impl.startReplaceGroup(1355961729)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.count), impl)
                    impl.endReplaceGroup()
                }
                is AboutMinute -> {
                    impl.startReplaceGroup(1355964573)
                    text = j0_2.g(message.resId, arrayOf<Any>(1), impl)
                    impl.endReplaceGroup()
                }
                is AboutMinutes -> {
                    impl.startReplaceGroup(1355967331)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.count), impl)
                    impl.endReplaceGroup()
                }
                is DailyRange -> {
                    impl.startReplaceGroup(1355970255)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.min, message.max), impl)
                    impl.endReplaceGroup()
                }
                is HourlyRange -> {
                    impl.startReplaceGroup(1355974609)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.min, message.max), impl)
                    impl.endReplaceGroup()
                }
                is MinuteRange -> {
                    impl.startReplaceGroup(1355979029)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.min, message.max), impl)
                    impl.endReplaceGroup()
                }
                is WithinDays -> {
                    impl.startReplaceGroup(1355983488)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.count), impl)
                    impl.endReplaceGroup()
                }
                is WithinHours -> {
                    impl.startReplaceGroup(1355986305)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.count), impl)
                    impl.endReplaceGroup()
                }
                is WithinMinute -> {
                    impl.startReplaceGroup(1355989181)
                    text = j0_2.g(message.resId, arrayOf<Any>(1), impl)
                    impl.endReplaceGroup()
                }
                else -> {
                    // Any TimeMessage subtype not matched above ends here and throws what t_2.h
                    // builds.
                    if (message !is WithinMinutes) {
                        throw t_2.h(impl, 1355958214, false)
                    }
                    impl.startReplaceGroup(1355991971)
                    text = j0_2.g(message.resId, arrayOf<Any>(message.count), impl)
                    impl.endReplaceGroup()
                }
            }
            // These close the message group and the group opened before the bounds were ordered;
            // the CameraConfig group closes after formattedText.
            impl.endReplaceGroup()
            impl.endReplaceGroup()
            showDays = type.showDays
            val days = type.days
            val formatArgs = arrayOf<Any>(days)
            // getQuantityString picks the plural form by days and also uses days as its only
            // format argument.
            formattedText = (impl.consume(LocalResources) as Resources)
                .getQuantityString(2131755008, days, *formatArgs)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(2082609027)
            text = j0_2.h(impl, 2131888535)
            formattedText = j0_2.h(impl, 2131888536)
            impl.endReplaceGroup()
            showTime = true
            showDays = true
        }

        val horizontalAlignment = Alignment.CenterHorizontally
        val height = i0_2.b(impl, 2131166185)
        val base = Modifier
        val sized = androidx.compose.foundation.layout.d_2.b(base, 0.0f, height, 1).padding(horizontal = Dp(i0_2.b(impl, 2131166159)), vertical = Dp(0.0f)).fillMaxWidth(1.0f)
        impl.startReplaceGroup(-1318272805)
        // 0x1c00000 is onFocusChange's slot and 8388608 its changed value, so a new FunctionLambda
        // is remembered only after a new callback or on first composition.
        val focusCallbackChanged = (dirty and 0x1c00000) == 8388608
        var focusHandler = impl.rememberedValue()
        val empty = Composer.Empty
        if (focusCallbackChanged || focusHandler === empty) {
            focusHandler = FunctionLambda(onFocusChange, 26)
            impl.updateRememberedValue(focusHandler)
        }
        val onFocusChanged = focusHandler as Function1<*, *>
        impl.endReplaceGroup()
        val bannerModifier = e6_2.d(
                O7_2.b(
                    androidx.compose.foundation.a_2.c(androidx.compose.ui.focus.a_2.b(sized, onFocusChanged), true, null),
                    cardBorder.a, cardBorder.b, shape
                ), shape
            ).padding(Dp(i0_2.b(impl, 2131166159)))
        impl.startReplaceGroup(-1318259209)
        // This semantics lambda takes no parameter, so it is created once and then reused.
        var semanticsBlock = impl.rememberedValue()
        if (semanticsBlock === empty) {
            semanticsBlock = IndexedLambda(3)
            impl.updateRememberedValue(semanticsBlock)
        }
        val bannerSemantics = semanticsBlock as Function1<*, *>
        impl.endReplaceGroup()
        val taggedModifier = F1.o_2.a(bannerModifier, true, bannerSemantics).testTag("ZUIWaitTimeBannerTag")

        // Outer column node.
        val top = Arrangement.Top
        val outerPolicy = (@Composable { columnMeasurePolicy(top, horizontalAlignment) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
        val keyHash = impl.compositeKeyHashCode.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val outerModifier = impl.materialize(taggedModifier)
        val constructor = ComposeUiNode.Constructor
        // On first insertion a new node is created, otherwise the existing one is reused; the
        // setters below then write measure policy, locals, key hash and modifier, and the endNode
        // after the branches closes this outer column.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(impl).set(outerPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(impl).set(localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when impl.inserting holds or the stored value differs from keyHash.
        // The other setters run through M0.b_2.y every time.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            Updater<ComposeUiNode>(impl).set(keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(impl).set(outerModifier, setModifier)

        // Both lines share an inner start-aligned column; with one flag a single WaitTimeText is
        // drawn, and with neither only an empty group remains.
        if (showTime && showDays) {
            impl.startReplaceGroup(-35313828)
            // Inner column holding both lines.
            val innerPolicy = (@Composable { columnMeasurePolicy(top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
            val innerKeyHash = impl.compositeKeyHashCode.hashCode()
            val innerLocalMap = impl.currentCompositionLocalMap
            val innerModifier = impl.materialize(base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(innerLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                Updater<ComposeUiNode>(impl).set(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(innerModifier, setModifier)
            // iconColor's bits (4-6) shift to 1-3 and textColor's (13-15) to 7-9, WaitTimeText's
            // first and third slots; text gets no bits, so WaitTimeText compares it itself.
            WaitTimeText(iconColor, text, textColor, impl, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x380))
            val countColor = r_2.b(secondaryTextColor, O7_2.d(impl, 2131427408))
            val element = HorizontalAlignElement(horizontalAlignment)
            impl.startReplaceGroup(-434979386)
            // formattedText is computed in this function, so it is compared directly before its
            // semantics lambda is reused.
            val textChanged = impl.changed(formattedText)
            var countSemantics = impl.rememberedValue()
            if (textChanged || countSemantics === empty) {
                countSemantics = TextLambda(formattedText, 21)
                impl.updateRememberedValue(countSemantics)
            }
            val countSemanticsBlock = countSemantics as Function1<*, *>
            impl.endReplaceGroup()
            F2_2.b(
                formattedText, F1.o_2.a(element, false, countSemanticsBlock), countColor, 0L, null, 0L, TextAlign.Center, 0L, 0,
                false, 0, 0, null, null, impl, 0, 0, 130552
            )
            // Closes the inner column only.
            impl.endNode()
            impl.endReplaceGroup()
        } else if (showTime) {
            impl.startReplaceGroup(-34540595)
            WaitTimeText(iconColor, text, textColor, impl, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x380))
            impl.endReplaceGroup()
        } else if (showDays) {
            impl.startReplaceGroup(-34336057)
            // secondaryTextColor's bits (16-18) shift by 9 into the third slot, because it is
            // passed as the text colour here.
            WaitTimeText(iconColor, formattedText, secondaryTextColor, impl, ((dirty shr 3) and 0xe) or ((dirty shr 9) and 0x380))
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-34164999)
            impl.endReplaceGroup()
        }
        impl.endNode()
        // After a full composition the restart object receives base, not the caller's modifier.
        finalModifier = base
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(WaitTimeBannerRestart(type, iconColor, borderColor, focusedBorderColor, textColor, secondaryTextColor, enabled, onFocusChange, finalModifier, changed))
    }
}

fun WaitTimeText(iconColor: Long, text: String, textColor: Long, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(176156886)
    // Slots the caller already filled are kept and not checked again; otherwise 4/2, 32/16 and
    // 256/128 mark iconColor, text and textColor as changed or unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.changed(iconColor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(textColor)) 256 else 128)
    }
    // 0x93 keeps bit 0 and each slot's low bit; 146 (0x92) means all three slots are unchanged and
    // no recompose is forced.
    if ((dirty and 0x93) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The icon is placed as inline content in front of the text.
        val builder = I1.d_2()
        // The "image" key is the same key used in inlineContent below, and the replacement
        // character before the text marks where the icon is placed.
        builder.i("androidx.compose.foundation.text.inlineContent", "image")
        builder.e("\ufffd")
        builder.f()
        builder.e(text)

        val annotatedString = builder.k()
        // Both placeholder sizes come from resource ids read through O7_2.d, and the content is a
        // composable lambda built from iconColor.
        val inlineImage = M_2(
            F_2(Ka.j_2.g(4294967296L, O7_2.d(impl, 2131166184)), Ka.j_2.g(4294967296L, O7_2.d(impl, 2131166183))),
            composableLambda(impl, 1392451830, true, InlineIconContent(iconColor))
        )
        val inlineContent = mapOf(Pair("image", inlineImage))
        impl.startReplaceGroup(1787466268)
        // 0x70 is text's slot and 32 its changed value, so the semantics lambda is rebuilt only
        // then or on first composition.
        val textChanged = (dirty and 0x70) == 32
        var semanticsBlock = impl.rememberedValue()
        if (textChanged || semanticsBlock === Composer.Empty) {
            semanticsBlock = TextLambda(text, 22)
            impl.updateRememberedValue(semanticsBlock)
        }
        val textSemantics = semanticsBlock as Function1<*, *>
        impl.endReplaceGroup()
        // dirty and 0x380 passes textColor's bits on; it is the third argument in both calls, so
        // the slot lines up.
        F2_2.c(
            annotatedString, F1.o_2.a(Modifier, false, textSemantics), textColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
            false, 0, 0, inlineContent, null, null, impl, dirty and 0x380, 0, 228856
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart object gets the caller's changed mask, not dirty.
        scope.updateScope(WaitTimeTextRestart(changed, iconColor, textColor, text))
    }
}

/**
 * Returns a trie whose root holds the null character and no matches; each node lists the words
 * that end at its depth.
 */
fun <T> buildCharTree(from: List<T>, length: (T) -> Int, charAt: (T, Int) -> Char): CharTree {
    // An empty list throws NoSuchElementException before any other check.
    val maxWord = from.maxByOrNull(length)
        ?: throw NoSuchElementException("Unable to build char tree from an empty list")
    val maxLength = length(maxWord)

    // Zero-length words throw IllegalArgumentException, since buildCharTreeLevel reads index 0 of
    // every word.
    require(from.all { length(it) != 0 }) { "There should be no empty entries" }

    val children = ArrayList<TrieNode>()
    buildCharTreeLevel(children, from, 0, length, charAt)
    children.trimToSize()
    val root = TrieNode('\u0000', emptyList<T>(), children)
    return CharTree(root)
}

fun <T> buildCharTreeLevel(children: ArrayList<TrieNode>, words: List<T>, level: Int, getLength: (T) -> Int, getChar: (T, Int) -> Char) {
    // groupBy keeps characters in first-seen order, so sibling order follows input order;
    // duplicate words share a group and both appear in matches.
    val charAt = words.groupBy { getChar(it, level) }
    for ((key, value) in charAt) {
        val nextLevel = level + 1
        val childChildren = ArrayList<TrieNode>()
        // Words longer than nextLevel continue downward, and those exactly nextLevel long end at
        // this node: for "a" and "ab", key 'a' gets matches ["a"] and one child 'b' with matches
        // ["ab"].
        val subWords = value.filter { getLength(it) > nextLevel }
        // Recursion stops once subWords is empty, so depth equals the longest word's length.
        buildCharTreeLevel(childChildren, subWords, nextLevel, getLength, getChar)
        childChildren.trimToSize()
        val matches = value.filter { getLength(it) == nextLevel }
        children.add(TrieNode(key, matches, childChildren))
    }
}
