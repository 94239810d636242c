/*
 * Keeps the signed-in user's profile, token and balances, plus arbitrary HTTP response strings, as
 * string entries in one lazily opened DataCache. Each field has a getter that supplies a fallback
 * when the key is missing and a setter that writes the value as given. saveUser copies a whole
 * UserInfo at login and cleanUserInfo blanks every field at logout. The checks isLogin,
 * needBindPhone, needPerfectInfo and isDriver read those same keys, so their answers follow those
 * writes.
 */
package com.renrafen.ysd.util

import android.text.TextUtils
import com.renrafen.library.util.cache.DataCache
import com.renrafen.ysd.data.response.UserInfo

object UserCache {

    /**
     * Opened on first access, so the file name and encrypt setting from ConstantHelp are read once
     * per process; cache exposes this same instance.
     */
    private val userCache by lazy { DataCache.withID(ConstantHelp.getUserCacheFileName(), 1, ConstantHelp.getUserCacheEncrypt()) }

    val cache: DataCache
        get() = userCache

    /**
     * Logged in means a stored user_id that is neither null nor blank; cleanUserInfo writes an
     * empty id, which makes this false.
     */
    fun isLogin(): Boolean = !getUserId().isNullOrBlank()

    fun getUserId(): String? = userCache.getStringData("user_id", null)

    fun saveUserId(userId: String?) {
        userCache.putData("user_id", userId)
    }

    fun getUserMobile(): String? = userCache.getStringData("user_mobile", null)

    fun saveUserMobile(mobile: String?) {
        userCache.putData("user_mobile", mobile)
    }

    /**
     * Falls back to the mobile number only when no nickname is stored; saveUserNickname stores
     * null for an empty name, so after cleanUserInfo (nickname null, mobile empty) this returns an
     * empty string.
     */
    fun getUserNickname(): String {
        var nickName: String? = userCache.getStringData("user_nickName", null)
        if (nickName == null) {
            nickName = getUserMobile()
            if (TextUtils.isEmpty(nickName)) return ""
        }
        return nickName!!
    }

    fun saveUserNickname(name: String?) {
        if (TextUtils.isEmpty(name)) {
            userCache.putData("user_nickName", null)
        } else {
            userCache.putData("user_nickName", name)
        }
    }

    /**
     * Reads the raw nickname key without the mobile fallback, so a user with a mobile but no
     * nickname still needs to complete the profile.
     */
    fun needPerfectInfo(): Boolean {
        val nickName = userCache.getStringData("user_nickName", null)
        return TextUtils.isEmpty(nickName)
    }

    fun getUserLogo(): String = userCache.getStringData("user_logo", "")!!

    fun saveUserLogo(logo: String?) {
        userCache.putData("user_logo", logo)
    }

    fun getUserGender(): String = userCache.getStringData("user_gender", "1")!!

    fun saveUserGender(gender: String?) {
        userCache.putData("user_gender", gender)
    }

    fun getUserToken(): String = userCache.getStringData("user_token", "") ?: ""

    fun saveUserToken(token: String?) {
        userCache.putData("user_token", token)
    }

    fun getWxOpenId(): String = userCache.getStringData("open_id", "") ?: ""

    fun saveWxOpenId(openId: String?) {
        userCache.putData("open_id", openId)
    }

    /**
     * Shares the store and key space of the user fields, so a key such as "user_id" here would
     * overwrite the login id; cleanUserInfo does not clear these entries.
     */
    fun saveHttpData(key: String, data: String?) {
        userCache.putData(key, data)
    }

    fun getHttpData(key: String): String? = userCache.getStringData(key, null)

    fun saveServicePhone(phone: String?) {
        userCache.putData("service_phone", phone)
    }

    fun getServicePhone(): String = userCache.getStringData("service_phone", "") ?: ""

    fun getUserInviteCode(): String = userCache.getStringData("user_invite_code", "")!!

    fun saveUserInviteCode(code: String?) {
        userCache.putData("user_invite_code", code)
    }

    fun getUserIntegral(): String = userCache.getStringData("user_integral", "0")!!

    fun saveUserIntegral(integral: String?) {
        userCache.putData("user_integral", integral)
    }

    fun getUserFruitCoin(): String = userCache.getStringData("user_fruit_coin", "0")!!

    fun saveUserFruitCoin(fruit: String?) {
        userCache.putData("user_fruit_coin", fruit)
    }

    fun getUserWalletBalance(): String = userCache.getStringData("user_wallet_balance", "0.00")!!

    fun saveUserWalletBalance(wallet: String?) {
        userCache.putData("user_wallet_balance", wallet)
    }

    fun getUserRole(): String = userCache.getStringData("user_role", "1")!!

    fun saveUserRole(userRole: String?) {
        userCache.putData("user_role", userRole)
    }

    fun getNoPayOrderNum(): String {
        return userCache.getStringData("no_pay_order_num", "0")!!
    }

    fun saveNoPayOrderNum(noPayOrder: String?) {
        userCache.putData("no_pay_order_num", noPayOrder)
    }

    /**
     * True for an account that has a WeChat open id but no mobile number.
     */
    fun needBindPhone(): Boolean = TextUtils.isEmpty(getUserMobile()) && !TextUtils.isEmpty(getWxOpenId())

    /**
     * The missing-key default "1" and the empty role left by cleanUserInfo both give false.
     */
    fun isDriver() = TextUtils.equals(getUserRole(), "2")

    fun saveUser(user: UserInfo?) {
        // A null user leaves the cache untouched.
        user?.let {
            saveUserId(it.id)
            saveUserLogo(it.logo)
            saveUserMobile(it.mobile)
            saveUserNickname(it.nickName)
            saveUserToken(it.token)
            saveUserGender(it.gender)
            saveWxOpenId(it.openid)
            // toPlainString keeps BigDecimal amounts out of exponent notation, e.g. 1E+3 is stored
            // as "1000".
            saveUserFruitCoin(it.fruitCoin.toPlainString())
            saveUserIntegral(it.integral.toPlainString())
            saveUserWalletBalance(it.walletBalance.toPlainString())
            saveUserInviteCode(it.inviteCode)
            saveUserRole(it.userRole)
            saveNoPayOrderNum(it.noPayOrder)
        }
    }

    fun cleanUserInfo() {
        saveUserId("")
        saveUserLogo("")
        saveUserMobile("")
        saveUserNickname("")
        saveUserToken("")
        saveUserGender("")
        saveWxOpenId("")
        saveUserFruitCoin("")
        saveUserIntegral("")
        saveUserWalletBalance("")
        saveUserInviteCode("")
        saveUserRole("")
        saveNoPayOrderNum("")
    }

}
