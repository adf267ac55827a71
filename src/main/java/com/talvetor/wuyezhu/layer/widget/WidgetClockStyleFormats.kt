package com.talvetor.wuyezhu.layer.widget

// SKELETON (issue 8 fills it in)
object WidgetClockStyleFormats {
    fun format24Hour(styleId: Int): String = "HH:mm"

    fun format12Hour(styleId: Int): String = "hh:mm"
}
