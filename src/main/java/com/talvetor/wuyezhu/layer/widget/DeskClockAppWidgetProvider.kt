/*
 * For each widget being updated, uses its saved style or, the first time, the pending style picked
 * in the list. It saves that choice, then pushes the views built for it.
 */
package com.talvetor.wuyezhu.layer.widget

import android.appwidget.AppWidgetManager
import android.content.Context

/**
 * 桌面时钟小组件 Provider：新建的小组件采用样式列表中点选的样式（pending_style_id，默认 0）。
 */
class DeskClockAppWidgetProvider : BaseClockAppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            var styleId = DeskWidgetPrefs.getStyle(context, id)
            // -1 means no style is saved. Writing the pending choice under this id keeps later
            // updates on it even after the pending value changes.
            if (styleId < 0) {
                styleId = context.getSharedPreferences("desk_widget_prefs", Context.MODE_PRIVATE)
                    .getInt("pending_style_id", 0)
                DeskWidgetPrefs.putStyle(context, id, styleId)
            }
            appWidgetManager.updateAppWidget(id, DeskWidgetRemoteViewsBuilder.build(context, styleId))
        }
    }
}
