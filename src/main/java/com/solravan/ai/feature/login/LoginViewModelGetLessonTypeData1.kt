package com.solravan.ai.feature.login

import com.google.gson.reflect.TypeToken
import com.solravan.ai.data.bean.Option

class LoginViewModelGetLessonTypeData1 : TypeToken<List<Option>>()
