/*
 * Immutable wrapper around one required AdvanceRole value, named info.
 */
package com.solravan.ai.data.livedata

import com.solravan.ai.data.bean.AdvanceRole

class CreateTutorEvent(val info: AdvanceRole)
