package com.blankj.utilcode.util

/** Stand-in for an outside helper: dp to px, handed on to utilcodex's SizeUtils. */
object werwe_2 {
    fun aasdds(dpValue: Float): Int = SizeUtils.dp2px(dpValue)
}
