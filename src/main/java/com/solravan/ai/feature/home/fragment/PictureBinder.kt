/*
 * Declares an empty binder class with no members or behavior.
 */
package com.solravan.ai.feature.home.fragment

class PictureBinder {

}
