package com.talvetor.wuyezhu.layer.widget

import android.appwidget.AppWidgetProvider

// SKELETON (issue 8 fills it in)
abstract class BaseClockAppWidgetProvider : AppWidgetProvider()
