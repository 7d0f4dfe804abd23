/*
 * Wraps a list of Int ids, and the list itself is non-null.
 */
package com.solravan.ai.data.bean

data class RolePlayDeleteReq(val ids: List<Int>)
