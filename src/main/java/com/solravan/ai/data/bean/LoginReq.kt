/*
 * Holds login request fields; only email is required, and the companion constants supply the type
 * codes.
 */
package com.solravan.ai.data.bean

data class LoginReq(
    var email:String,
    var password: String? = null,
    var type: Int ?= null,
    var accessToken: String? = null
){
    companion object{
        // 登录接口 邮箱登录
        const val LOGIN_REQ_TYPE_EMAIL = 2

        // 登录接口 谷歌登录
        const val LOGIN_REQ_TYPE_GOOGLE = 3
    }
}
