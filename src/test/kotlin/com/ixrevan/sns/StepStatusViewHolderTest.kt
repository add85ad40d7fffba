/*
 * Binds StepStatusItem values into one StepStatusViewHolder under Robolectric and checks its
 * views. An approved step shows an icon and its comment. A pending one shows no icon drawable and
 * no comment. An item with neither title nor state hides both icon and title.
 */
package com.ixrevan.sns

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.ixrevan.sns.core.presentation.base.adapter.holders.StepStatusViewHolder
import com.ixrevan.sns.internal.core.presentation.base.adapter.StepStatusItem
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepStatusViewHolderTest {

    /**
     * A single holder serves all three binds, so each bind has to reset what the previous one set.
     */
    private val holder = StepStatusViewHolder.create(FrameLayout(ApplicationProvider.getApplicationContext())) {}

    @Test
    fun reviewedStepsShowTheirResultIconAndOthersNone() {
        // The trailing 0 is the position argument, the same for every bind here.
        holder.bindItem(StepStatusItem("Identity", "All good", SNSStepState.APPROVED), 0)
        assertEquals(View.VISIBLE, holder.iconView.visibility)
        assertNotNull(holder.iconView.drawable)
        assertEquals("All good", holder.commentView.text.toString())

        // Rebinding after the approved item must clear its icon drawable and hide the comment,
        // since this item has none.
        holder.bindItem(StepStatusItem("Identity", null, SNSStepState.PENDING), 0)
        assertNull(holder.iconView.drawable)
        assertEquals(View.GONE, holder.commentView.visibility)

        // A null title hides the title view, and a null state hides the icon view entirely.
        holder.bindItem(StepStatusItem(null, null, null), 0)
        assertEquals(View.GONE, holder.iconView.visibility)
        assertEquals(View.GONE, holder.titleView.visibility)
    }
}
