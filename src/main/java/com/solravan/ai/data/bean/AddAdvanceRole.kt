/*
 * Holds only a selection flag, true by default, and implements RoleInterface.
 */
package com.solravan.ai.data.bean

data class AddAdvanceRole(var isSelected: Boolean = true) : RoleInterface {
}
