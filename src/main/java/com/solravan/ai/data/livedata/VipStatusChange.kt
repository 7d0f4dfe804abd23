/*
 * Empty class with no fields; instances differ only by identity.
 */
package com.solravan.ai.data.livedata

class VipStatusChange
