package com.solravan.stub

internal val talkRoutes: Map<String, Handler> = mapOf()
internal val learnRoutes: Map<String, Handler> = mapOf()
internal val planRoutes: Map<String, Handler> = mapOf()
internal val reviewRoutes: Map<String, Handler> = mapOf()
internal val billingRoutes: Map<String, Handler> = mapOf()
