/*
 * Pairs a token string with a User; only the token has a default.
 */
package com.solravan.ai.data.bean

data class LoginRes(

    var token:String="",
    var user: User

)
