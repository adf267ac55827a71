package com.special.synthesize.layer.blayer.assist

/**
 * The data a screen's presenter carries; screens only use it as a type bound.
 */
interface BaseInfo
