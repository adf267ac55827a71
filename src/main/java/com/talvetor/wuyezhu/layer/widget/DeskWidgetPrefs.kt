/*
 * Keeps one style per widget id, under keys style_<id>, in one private preferences file. Writes go
 * through apply, so reads see them at once while the disk write happens later.
 */
package com.talvetor.wuyezhu.layer.widget

import android.content.Context

/**
 * 每个桌面小组件（按 appWidgetId）保存的样式，存于 "desk_widget_prefs"。
 */
object DeskWidgetPrefs {
    private fun prefs(context: Context) = context.getSharedPreferences("desk_widget_prefs", Context.MODE_PRIVATE)

    /** 未保存样式时返回 -1。 */
    fun getStyle(context: Context, appWidgetId: Int): Int = prefs(context).getInt("style_$appWidgetId", -1)

    fun putStyle(context: Context, appWidgetId: Int, styleId: Int) {
        prefs(context).edit().putInt("style_$appWidgetId", styleId).apply()
    }

    fun removeStyle(context: Context, appWidgetId: Int) {
        prefs(context).edit().remove("style_$appWidgetId").apply()
    }
}
