package com.solravan.ai.data.bean

//听听力说的
class ListenTalkCardType : BaseAllPlanType()
