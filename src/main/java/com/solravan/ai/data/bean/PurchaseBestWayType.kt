/*
 * Marks a best-way entry as a memberless subtype of PurchaseBaseType for type checks.
 */
package com.solravan.ai.data.bean

class PurchaseBestWayType : PurchaseBaseType()
