package com.norvino.sportvectru.data.models

import com.norvino.sportvectru.R

/**
 * Holds resource ids for a page's title, description and image, with defaults for each.
 */
data class OnBoardingPageModel(
    val title:Int = R.string.first,
    val description: Int = R.string.first_d,
    val image: Int = R.drawable.s1
)
