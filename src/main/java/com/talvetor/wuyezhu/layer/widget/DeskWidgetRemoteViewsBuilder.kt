/*
 * Builds the clock widget's RemoteViews for one style number. The time formats come from
 * WidgetClockStyleFormats and the text colours depend on whether the style is in the
 * light-background set. The date shows only for odd styles, and the background comes from the
 * gallery row the style falls in.
 */
package com.talvetor.wuyezhu.layer.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.talvetor.wuyezhu.layer.widget.assist.WidgetGalleryRepository
import com.talvetor1.wuyezhu.R

/**
 * 按样式生成桌面时钟小组件的 RemoteViews，外观与样式列表中的预览一致。
 */
object DeskWidgetRemoteViewsBuilder {
    fun build(context: Context, styleId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_desk_clock)
        // 样式 0、1、6、7 为浅色背景配深色文字，其余为白色文字
        val dark = styleId in listOf(0, 1, 6, 7)
        views.setCharSequence(R.id.widget_time, "setFormat24Hour", WidgetClockStyleFormats.format24Hour(styleId))
        views.setCharSequence(R.id.widget_time, "setFormat12Hour", WidgetClockStyleFormats.format12Hour(styleId))
        views.setTextColor(R.id.widget_time, if (dark) Color.parseColor("#1A1A1A") else Color.WHITE)
        // 奇数样式显示日期
        if (styleId % 2 == 1) {
            views.setViewVisibility(R.id.widget_date, View.VISIBLE)
            views.setTextColor(R.id.widget_date, if (dark) Color.parseColor("#333333") else Color.WHITE)
        } else {
            views.setViewVisibility(R.id.widget_date, View.GONE)
        }
        // Styles come in pairs per row: even ids take the row's left background and odd ids its
        // right one. For example, style 5 uses rows[2].rightBackground and shows the date.
        val row = WidgetGalleryRepository.rows[styleId / 2]
        views.setInt(R.id.widget_root, "setBackgroundResource", if (styleId % 2 == 0) row.leftBackground else row.rightBackground)
        return views
    }
}
