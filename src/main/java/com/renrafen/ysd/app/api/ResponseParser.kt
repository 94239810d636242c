/*
 * RxHttp parser that wraps the requested type in ApiResponse, decodes the body into it, and
 * returns the payload or throws. The checks run in a fixed order. First, the re-login code clears
 * the user and opens the login screen before throwing TokenInvalidException. Next, a null payload
 * for String or Any becomes an empty string. Then an empty first page of ApiPagerResponse throws
 * ParseException "99999". Finally, any other non-success code throws ParseException carrying the
 * server's code and message.
 */
package com.renrafen.ysd.app.api

import com.renrafen.ysd.app.api.exception.TokenInvalidException
import com.renrafen.ysd.data.response.ApiPagerResponse
import com.renrafen.ysd.data.response.ApiResponse
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.util.UserCache

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.convert

/**
 * 响应状态码处理
 *
 * @param < T >
 */
open class ResponseParser<T> : AbstractParser<T> {
    /**
     * 此构造方法适用于任意Java对象，但最终获取到的Class类型为ParameterizedTypeImpl类型，
     * 后续需要对Class类型作额外处理，需要处理的代码如下
     *
     * if (type instanceof ParameterizedTypeImpl) {
     * type = ((ParameterizedTypeImpl) type).getActualTypeArguments()[0];
     * }
     */
    protected constructor() : super() {}

    /**
     * 此构造方法适用于已知类型的泛型，如：List< Student >, new ParseImpl< List< Student >>() {})，获取到的Class类型为ParameterizedType
     *
     */
    constructor(type: Type) : super(type) {}

    /**
     * 手动通过OkHttp请求，成功后判断状态码，相应处理
     *
     * @param response okhttp3.Response
     *
     * @return T 数据泛型
     */
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // Builds the type ApiResponse<mType> so that convert decodes the whole envelope, not just
        // the payload.
        val adapterType = ParameterizedTypeImpl.get(ApiResponse::class.java, mType)
        val apiResponse: ApiResponse<T> = response.convert(adapterType)
        var data: T? = apiResponse.data

        /** 服务端约定，特定错误码表示需要重新登陆  */
        if (apiResponse.code == NetUrl.NEED_LOGIN_CODE) {
            UserCache.cleanUserInfo()
            LoginActivity.startActivity()
            throw TokenInvalidException(apiResponse.code.toString(), apiResponse.message, response)
        }

        //特殊数据类型直接返回
        if (data == null && mType == String::class.java ||  //方便业务上面对 code msg 的自定义处理需求
            data == null && mType == Any::class.java
        ) {
            // This lets a success response with no data still return a value when the caller asked
            // for String or Any.
            data = "" as T?
        }

        val pagerResponse = data as? ApiPagerResponse<*>

        //处理分页数据为空问题
        if (pagerResponse != null) {
            // Only an empty refresh fails; an empty later page passes. Because this check comes
            // before the code check, an empty refresh with code 500 throws "99999" rather than
            // "500".
            if (pagerResponse.isRefresh && pagerResponse.isEmpty) {
                throw ParseException("99999", apiResponse.message, response)
            }
        }

        /**
         * 判断业务成功码全局只有一个，可写在这里，请自行根据接口定义修改s
         * ApiPagerResponse 等是分页数据示例
         * List<> 列表数据示例
         * Object 单一数据对象示例
         */
        if (apiResponse.code != NetUrl.SUCCESS_CODE) {
            throw ParseException(apiResponse.code.toString(), apiResponse.message, response)
        }
        return data as T
    }
}
