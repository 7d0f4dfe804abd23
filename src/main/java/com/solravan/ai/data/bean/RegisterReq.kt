/*
 * Holds the email, password and code for one registration request.
 */
package com.solravan.ai.data.bean

data class RegisterReq(val email:String,val password:String,val code:String) {
}
