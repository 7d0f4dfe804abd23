/*
 * Gives the purchase types below a shared abstract supertype that declares no members.
 */
package com.solravan.ai.data.bean

abstract class PurchaseBaseType
