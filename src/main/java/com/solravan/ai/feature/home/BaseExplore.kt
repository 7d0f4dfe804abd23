/*
 * Declares an empty marker interface with no members for types to implement.
 */
package com.solravan.ai.feature.home

interface BaseExplore {

}
