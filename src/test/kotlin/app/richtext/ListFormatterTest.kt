/*
 * Builds bullet and numbered lists in a SpannableStringBuilder with the list formatters and checks
 * the resulting text and ListItemSpans. Each item follows the same sequence, insertItem, then the
 * text, then applyItem at a level, which the item helper wraps.
 */
package app.richtext

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rich-text lists: each item starts on its own line and becomes one ListItemSpan from its start to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListFormatterTest {

    /**
     * The order matters: insertItem runs before the text is appended, and applyItem runs after it
     * with the nesting level.
     */
    private fun SpannableStringBuilder.item(formatter: ListFormatter, text: String, level: Int) {
        formatter.insertItem(this)
        append(text)
        formatter.applyItem(this, level)
    }

    @Test
    fun `bullet items get a bullet span over their own line`() {
        val text = SpannableStringBuilder("Intro")
        val bullets = BulletListFormatter()
        text.item(bullets, "one", 1)
        text.item(bullets, "two", 2)

        // "Intro" gains a newline before the first item, and each item ends with its own newline.
        assertEquals("Intro\none\ntwo\n", text.toString())
        val spans = text.getSpans(0, text.length, ListItemSpan::class.java).sortedBy { text.getSpanStart(it) }
        // "Intro\n" is 6 characters, so "one\n" spans 6 to 10 and "two\n" spans 10 to 14.
        assertEquals(listOf(6 to 10, 10 to 14), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        assertEquals(listOf("\u2022", "\u2022"), spans.map { it.marker })
        assertEquals(listOf(1, 2), spans.map { it.level })
        // After applyItem, no BulletMark spans remain in the text.
        assertEquals(0, text.getSpans(0, text.length, BulletMark::class.java).size)
    }

    @Test
    fun `numbered items are counted in the order they were inserted and an empty item gets no span`() {
        val text = SpannableStringBuilder()
        // Counting starts at 1.
        val numbers = NumberedListFormatter().apply { itemIndex = 1 }
        text.item(numbers, "first", 1)
        // An item with no text adds neither text nor a span, but it still uses up number 2. That
        // is why the next item is "3.".
        numbers.insertItem(text)
        numbers.applyItem(text, 1)
        text.item(numbers, "third", 1)

        val spans = text.getSpans(0, text.length, ListItemSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("1.", "3."), spans.map { it.marker })
        assertEquals("first\nthird\n", text.toString())
    }
}
