package com.solravan.ai.feature.login

import com.google.gson.reflect.TypeToken

class LoginViewModelGetLessonTypeData21 : TypeToken<Map<String, String>>()
