package com.special.synthesize.layer.alayer.assist

/**
 * The base layout that every screen is bound into; it holds a ViewStub (viewStub) for the screen's
 * own layout and an ad container (adContent).
 */
class ViewInfo(val layoutId: Int)
