/*
 * Supplies the fixed widget style list as five titled rows, each pairing two style ids with the
 * drawable backgrounds shown for them.
 */
package com.talvetor.wuyezhu.layer.widget.assist

import com.talvetor1.wuyezhu.R

/**
 * 小组件样式列表：每行一对样式（偶数在左、奇数在右），共 10 种样式 0-9。
 */
object WidgetGalleryRepository {
    /**
     * Each background is a drawable resource id matched to the style id on the same side of the
     * row.
     */
    class Row(val title: String, val leftStyleId: Int, val rightStyleId: Int, val leftBackground: Int, val rightBackground: Int)

    val rows: List<Row> = listOf(
        Row("简约时钟", 0, 1, R.drawable.widget_bg_0, R.drawable.widget_bg_1),
        Row("夜色时钟", 2, 3, R.drawable.widget_bg_2, R.drawable.widget_bg_3),
        Row("横屏时钟", 4, 5, R.drawable.widget_bg_4, R.drawable.widget_bg_5),
        Row("清新时钟", 6, 7, R.drawable.widget_bg_6, R.drawable.widget_bg_7),
        Row("水面时钟", 8, 9, R.drawable.widget_bg_8, R.drawable.widget_bg_9)
    )
}
