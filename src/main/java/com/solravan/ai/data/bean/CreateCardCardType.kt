/*
 * Marker subtype of BaseAllPlanType, told apart only by its class.
 */
package com.solravan.ai.data.bean

class CreateCardCardType : BaseAllPlanType()
