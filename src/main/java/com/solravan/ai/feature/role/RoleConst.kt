/*
 * Two string codes for the role state, kept as shared compile-time constants.
 */
package com.solravan.ai.feature.role

class RoleConst {
    companion object {
        const val CREATED_ROLE = "1"
        const val CREATE_ROLE = "0"
    }
}
