package com.talvetor.wuyezhu.layer.widget.assist

import com.talvetor.wuyezhu.layer.widget.WidgetGalleryFragment

// SKELETON (issue 8 fills it in)
class WidgetGalleryPresenter(val model: WidgetModel, val fragment: WidgetGalleryFragment<*, *, *, *, *>)
