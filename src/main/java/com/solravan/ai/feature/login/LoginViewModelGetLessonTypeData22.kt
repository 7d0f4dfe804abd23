package com.solravan.ai.feature.login

import com.google.gson.reflect.TypeToken

class LoginViewModelGetLessonTypeData22 : TypeToken<Map<String, String>>()
