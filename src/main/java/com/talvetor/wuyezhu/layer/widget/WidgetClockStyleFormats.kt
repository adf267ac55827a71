/*
 * Only styles 2 and 3 add seconds. The 12-hour form uses hh (01 to 12) with no AM/PM marker.
 */
package com.talvetor.wuyezhu.layer.widget

/**
 * 各样式时钟的时间格式；夜色时钟（2、3）显示秒。
 */
object WidgetClockStyleFormats {
    fun format24Hour(styleId: Int): String = if (styleId == 2 || styleId == 3) "HH:mm:ss" else "HH:mm"

    fun format12Hour(styleId: Int): String = if (styleId == 2 || styleId == 3) "hh:mm:ss" else "hh:mm"
}
