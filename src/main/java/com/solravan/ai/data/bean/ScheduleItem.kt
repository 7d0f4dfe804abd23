/*
 * Schedule entry with id, schedule text, type and flags; every field is nullable and defaults to
 * null.
 */
package com.solravan.ai.data.bean

data class ScheduleItem (
    val id: Int? = null,
    val schedule: String? = null,
    val type: String? = null,
    val status: Boolean? = null,
    val smartEnabled: Boolean? = null
) {

}
