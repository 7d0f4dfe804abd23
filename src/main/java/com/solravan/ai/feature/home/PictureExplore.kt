/*
 * An explore entry with a title, a subtitle and a drawable resource icon.
 */
package com.solravan.ai.feature.home

import androidx.annotation.DrawableRes

class PictureExplore(
    val title: String, val subDes: String, @DrawableRes val icon: Int
) : BaseExplore
