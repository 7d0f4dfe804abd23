/*
 * Pairs a Long uclId with its new favorite flag; both are required.
 */
package com.solravan.ai.data.livedata

class RefreshLessonFavoriteEvent(val uclId: Long, val isFavorite: Boolean)
