package com.talvetor.wuyezhu.layer.widget

import android.content.Context
import android.widget.RemoteViews
import com.talvetor1.wuyezhu.R

// SKELETON (issue 8 fills it in)
object DeskWidgetRemoteViewsBuilder {
    fun build(context: Context, styleId: Int): RemoteViews = RemoteViews(context.packageName, R.layout.widget_desk_clock)
}
