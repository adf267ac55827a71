package com.talvetor.wuyezhu.layer.widget.assist

// SKELETON (issue 8 fills it in)
object WidgetGalleryRepository {
    class Row(val title: String, val leftStyleId: Int, val rightStyleId: Int, val leftBackground: Int, val rightBackground: Int)

    val rows: List<Row> = emptyList()
}
