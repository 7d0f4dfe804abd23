/*
 * Class with an empty body and no fields, so its type alone carries meaning.
 */
package com.solravan.ai.data.livedata

class LoginEvent {
}
