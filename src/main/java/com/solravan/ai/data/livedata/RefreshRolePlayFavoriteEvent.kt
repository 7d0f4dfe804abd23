/*
 * Pairs an Int unrptId with its new favorite flag; both are required.
 */
package com.solravan.ai.data.livedata

class RefreshRolePlayFavoriteEvent(val unrptId: Int, val isFavorite: Boolean)
