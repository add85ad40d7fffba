/*
 * Shows a coin image for one side of an ImageAsset, and measures itself as a square. The side is
 * read once from XML attributes in init and stored in a CoinImageState. setImageAsset then uses
 * that side to pick which URL to load.
 */
package com.jalronex.application.view.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import assets.CoinImageState
import app.assets.ImageAsset
import assets.ImageSide
import com.jalronex.application.R
import deeplink.StyleableAttrs
import kotlin.math.min
import kotlin.properties.Delegates
import app.support.loadIconSource

class CoinImageView(
  context: Context,
  attributeSet: AttributeSet?
) : AppCompatImageView(context, attributeSet, R.attr.coinImageViewStyle) {

    /**
     * notNull throws if this is read before being set, so init must assign it before any method
     * runs.
     */
    private var state: CoinImageState by Delegates.notNull()

    init {
        val attr =
            context.obtainStyledAttributes(
                attributeSet,
                StyleableAttrs.CoinImageView,
                R.attr.coinImageViewStyle,
                R.style.CoinImageViewStyle
            )

        val sideId =
            attr.getInteger(
                1,
                0
            )

        // first throws when no ImageSide has a matching code, so an unknown attribute value fails
        // construction.
        val side = ImageSide.entries.first {
            it.code == sideId
        }
        state = CoinImageState().apply { this.side = side }

        attr.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller of the two spec sizes is used for both axes, and each axis keeps its own
        // mode. For example, 48 and 64 give 48 for both.
        val dimensions = min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                dimensions,
                MeasureSpec.getMode(widthMeasureSpec)
            ),
            MeasureSpec.makeMeasureSpec(
                dimensions,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    fun setImageAsset(imageAsset: ImageAsset?) {
        // A null asset, or a null URL for the chosen side, leaves the current image unchanged.
        if (imageAsset != null) {
            val imageUrl =
                when (state.side) {
                    ImageSide.RIGHT -> imageAsset.right
                    ImageSide.LEFT -> imageAsset.left
                    ImageSide.FRONT -> imageAsset.front
                    null -> null
                }

            if (imageUrl != null) loadIconSource(imageUrl)
        }
    }
}
