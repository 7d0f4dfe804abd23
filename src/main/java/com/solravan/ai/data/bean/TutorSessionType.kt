/*
 * Empty abstract base type; only its subclasses can be instantiated.
 */
package com.solravan.ai.data.bean

abstract class TutorSessionType
