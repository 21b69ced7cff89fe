/*
 * Holds one onboarding page's title, description and image as Int values.
 */
package com.norvino.sportvectru.data.models.onboarding

data class OnBoardingPageModels(
    val title: Int,
    val description: Int,
    val image: Int
)
