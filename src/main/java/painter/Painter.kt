package painter

import drawing.DrawScope
import geometry.Bounds
import graphics.BorderStyle
import graphics.ClaimRewardContinuation
import graphics.DrawCanvas
import paints.Paint
import app.support2.NotificationsUi
import wrapper.TaggedHolder
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {

    abstract fun intrinsicSize(): Long

    abstract fun onDraw(scope: DrawScope)

    var layerPaint: Paint? = null

    /**
     * 标记 是否需要通过 [layerPaint] 在图层中绘制
     */
    var useLayer = false

    var colorFilter: ClaimRewardContinuation? = null

    var alpha: Float = 1.0f // 默认都是 完全不透明

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    init {
        SwitchLambda(0, this)
    }

    /**
     * 尝试由此 [Painter] 自己应用透明度.
     *
     * @param alpha 要应用的透明度
     *
     * @return 是否已自行处理此透明度
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * 尝试由此 [Painter] 自己应用 ColorFilter.
     *
     * @return 是否已自行处理此 ColorFilter
     */
    open fun applyColorFilter(colorFilter: ClaimRewardContinuation?): Boolean = false

    /**
     * Called to set the layout direction of the content to be drawn.
     */
    open fun applyLayoutDirection(layoutDirection: LayoutDirection) {}

    /**
     * 绘制方法
     */
    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ClaimRewardContinuation?
    ) {

        //region 处理 透明度(alpha)
        if (this.alpha != alpha) {
            // here 透明度(alpha) 与 之前不同,
            if (!applyAlpha(alpha)) {
                //  alpha 所对应的 组件 无法 处理 此 透明度(alpha)
                if (alpha == 1.0f) {
                    //  那么 恢复 默认的 透明度(alpha), 不再需要图层
                    layerPaint?.updateAlpha(alpha)
                    // The paint is kept for reuse; only the flag turns the layer off.
                    useLayer = false
                } else {
                    // 那么需要 使用 图层的 Paint 来 实现透明度(alpha) 的 绘制
                    (layerPaint ?: BorderStyle.newPaint().also {
                        this.layerPaint = it
                    }).updateAlpha(alpha)

                    useLayer = true
                }
            } // else 对应的组件会 进行 透明度(alpha) 绘制
            // The new alpha is stored even when the subclass handled it, so the same value on the
            // next frame skips this block.
            this.alpha = alpha
        }
        //endregion

        //region 处理 ColorFilter
        if (this.colorFilter != colorFilter) {
            // A subclass that returns true draws the filter itself and needs no layer.
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layerPaint?.updateColorFilter(null)
                    useLayer = false
                } else {
                    // 那么需要 使用 图层的 Paint 来 实现 ColorFilter 的 绘制
                    (layerPaint ?: BorderStyle.newPaint().also {
                        this.layerPaint = it
                    }).updateColorFilter(colorFilter)

                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        //endregion

        //region 处理 LayoutDirection
        val direction = drawScope.layoutDirection
        if (this.layoutDirection != direction) {
            applyLayoutDirection(direction)
            this.layoutDirection = direction
        }
        //endregion

        //region 将 坐标从 父Canvas 转化成 相对位置.
        val f_width = java.lang.Float.intBitsToFloat((drawScope.size shr 32).toInt()) -
            java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val f_height = java.lang.Float.intBitsToFloat((drawScope.size and 0xffffffffL).toInt()) -
            java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
        (drawScope.drawContext.transform as TaggedHolder).setBounds(
            0f,
            0f,
            f_width,
            f_height,
        )
        //endregion

        try {
            // Nothing is drawn when alpha is zero or either dimension is not positive, but the
            // finally block still undoes the bounds.
            if (alpha > 0.0f && java.lang.Float.intBitsToFloat((size shr 32).toInt()) > 0.0f && java.lang.Float.intBitsToFloat(
                    (size and 0xffffffffL).toInt()
                ) > 0.0f
            ) {
                if (this.useLayer) {
                    // 通过图层绘制
                    val layerWidth = java.lang.Float.intBitsToFloat((size shr 32).toInt())
                    val layerHeight = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
                    // The layer rect starts at the origin and spans the painter's own size,
                    // repacked in the same width-high, height-low form.
                    val rect: Bounds = NotificationsUi.unpackRect(
                        0L,
                        (java.lang.Float.floatToRawIntBits(layerHeight).toLong() and 0xffffffffL) or
                            (java.lang.Float.floatToRawIntBits(layerWidth).toLong() shl 32)
                    )
                    val canvas: DrawCanvas = drawScope.drawContext.canvas
                    val paint = layerPaint ?: BorderStyle.newPaint().also {
                        this.layerPaint = it
                    }
                    // The restore is in finally, so the saveLayer is always popped even if onDraw
                    // throws.
                    try {
                        canvas.saveLayer(rect, paint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            //region 绘制完成后, 恢复 坐标
            (drawScope.drawContext.transform as TaggedHolder).setBounds(
                -0f,
                -0f,
                -f_width,
                -f_height
            )
            //endregion
        }
    }
}
