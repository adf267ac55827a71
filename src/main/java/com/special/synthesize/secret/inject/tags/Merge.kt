package com.special.synthesize.secret.inject.tags

import com.special.synthesize.layer.alayer.assist.IMerge

/**
 * The injectable form of [IMerge]; MergeTurth is its implementation.
 */
abstract class Merge : IMerge
