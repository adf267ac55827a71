/*
 * Tracks a saved style for each water clock widget instance, removing it on deletion and, during
 * update, using style 8 whenever the stored value is negative before building the views.
 */
package com.talvetor.wuyezhu.layer.widget

import android.appwidget.AppWidgetManager
import android.content.Context

/** 水面时钟小组件 Provider，未保存样式时默认使用样式 8。 */
class WaterClockAppWidgetProvider : BaseClockAppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            DeskWidgetPrefs.removeStyle(context, id)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            var styleId = DeskWidgetPrefs.getStyle(context, id)
            // The default is persisted, so a fresh widget id 12 gets 8 stored and every later
            // update reuses it.
            if (styleId < 0) {
                styleId = 8
                DeskWidgetPrefs.putStyle(context, id, styleId)
            }
            appWidgetManager.updateAppWidget(
                id,
                DeskWidgetRemoteViewsBuilder.build(context, styleId)
            )
        }
    }
}
