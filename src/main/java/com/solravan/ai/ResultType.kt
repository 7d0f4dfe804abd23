/*
 * Names the outcome kinds a Result2 can report in its type field.
 */
package com.solravan.ai

enum class ResultType {
    Init,
    IOException,
    Exception,
    GenericException,
    OK
}
