package com.talvetor.wuyezhu.layer.widget.assist

import com.special.synthesize.layer.clayer.assist.MVPContract

/**
 * 桌面小组件页面的 M 层；样式数据见 [WidgetGalleryRepository]。
 */
class WidgetModel : MVPContract.Model
