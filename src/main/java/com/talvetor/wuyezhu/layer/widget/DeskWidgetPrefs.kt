package com.talvetor.wuyezhu.layer.widget

import android.content.Context

// SKELETON (issue 8 fills it in)
object DeskWidgetPrefs {
    fun getStyle(context: Context, appWidgetId: Int): Int = -1

    fun putStyle(context: Context, appWidgetId: Int, styleId: Int) {
    }

    fun removeStyle(context: Context, appWidgetId: Int) {
    }
}
