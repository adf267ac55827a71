package com.talvetor.wuyezhu.layer.widget

// SKELETON (issue 8 fills it in)
class DeskClockAppWidgetProvider : BaseClockAppWidgetProvider()
