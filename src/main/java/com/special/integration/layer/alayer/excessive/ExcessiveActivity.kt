package com.special.integration.layer.alayer.excessive

// SKELETON (issue 5 fills it in)
class ExcessiveActivity
