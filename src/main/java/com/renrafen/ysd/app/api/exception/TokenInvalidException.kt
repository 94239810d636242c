package com.renrafen.ysd.app.api.exception

import okhttp3.Response

import rxhttp.wrapper.exception.ParseException

/**
 * 登录失效（服务端返回 NEED_LOGIN_CODE）
 */
class TokenInvalidException(code: String, message: String?, response: Response) :
    ParseException(code, message, response)
