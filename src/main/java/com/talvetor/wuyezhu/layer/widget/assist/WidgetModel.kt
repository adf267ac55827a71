package com.talvetor.wuyezhu.layer.widget.assist

// SKELETON (issue 8 fills it in)
class WidgetModel
