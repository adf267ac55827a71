package com.talvetor.wuyezhu.layer.widget.assist

import com.talvetor.wuyezhu.layer.widget.WidgetGalleryFragment

/**
 * 桌面小组件页面的 P 层：持有 M 层与其所服务的 [WidgetGalleryFragment]。
 */
class WidgetGalleryPresenter(val model: WidgetModel, val fragment: WidgetGalleryFragment<*, *, *, *, *>)
