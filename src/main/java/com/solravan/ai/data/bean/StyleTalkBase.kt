/*
 * Empty abstract class with no members, properties or constructor parameters.
 */
package com.solravan.ai.data.bean

abstract class StyleTalkBase
