/*
 * When widgets are removed, drops each one's saved style, so getStyle returns -1 for those ids
 * afterwards.
 */
package com.talvetor.wuyezhu.layer.widget

import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * 时钟小组件 Provider 的基类：移除小组件时清除其保存的样式。
 */
abstract class BaseClockAppWidgetProvider : AppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            DeskWidgetPrefs.removeStyle(context, id)
        }
    }
}
