/*
 * Integer codes for player states and play types; within each group the values are distinct and
 * start at zero.
 */
package com.solravan.ai.data.bean

/**
 * play status
 */
const val PLAY_STATUS_ON_STOP = 0
const val PLAY_STATUS_ON_PLAY = 1
const val PLAY_STATUS_ON_PAUSE = 2
const val PLAY_STATUS_ON_LOADING = 3

/**
 * playType
 */
const val PLAY_TYPE_NORMAL = 0
const val PLAY_TYPE_AI_SLOW = 1
const val PLAY_TYPE_AI_NORMAL = 2
const val PLAY_TYPE_SELF = 3
const val PLAY_TYPE_DIALOG = 4
