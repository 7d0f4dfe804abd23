/*
 * An explore entry type that carries no data of its own.
 */
package com.solravan.ai.feature.home

class TranslatorExplore : BaseExplore {
}
