/*
 * Empty abstract base type that declares no state or behavior.
 */
package com.solravan.ai.data.bean

abstract class BaseCreateLessonItem
