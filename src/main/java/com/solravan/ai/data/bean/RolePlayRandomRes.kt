package com.solravan.ai.data.bean

/**
 * step has no default, so every construction must pass it.
 */
data class RolePlayRandomRes(
    val step: Int, //Random step 0, startoff, random and return all fields; Then the following step values 1, 2, 3, 4 will only randomly return the corresponding field
    val myRole: String = "", //Main Tai Chat room template user role
    val aiRole: String = "", //Main Tai Chat room template AI role
    val conversation: String = "", //Main Tai Chat Room Template Scene Description
    val title: String = "", //Main Talent Template Template User Role AI Role and Scene Description
)
