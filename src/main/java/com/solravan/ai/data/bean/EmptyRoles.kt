/*
 * Role entry carrying only a mutable height, defaulting to zero.
 */
package com.solravan.ai.data.bean

data class EmptyRoles(var mSpaceHeight: Int = 0) : RoleInterface
