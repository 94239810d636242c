/*
 * Loads the home screen's banners, categories and three goods lists through UserRepository. Each
 * request runs in an rxHttpRequest block that assigns the awaited result to its own LiveData, or
 * null on error. The limited-time, new and hot lists are also stored in UserCache as JSON, and the
 * matching ByCache methods parse that JSON back, so a caller can show the last stored lists before
 * a fresh request returns.
 */
package com.renrafen.ysd.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.ysd.data.BaseErrorData
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.BaseListBean
import com.renrafen.ysd.data.response.CategoryList
import com.renrafen.ysd.data.response.HomeBannerList
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.util.UserCache
import com.google.gson.reflect.TypeToken
import rxhttp.wrapper.utils.GsonUtil

class HomeViewModel : BaseViewModel() {
    var bannerLiveData = MutableLiveData<HomeBannerList?>()
    var categoryLiveData = MutableLiveData<CategoryList?>()
    var limitLiveData = MutableLiveData<BaseListBean<SimpleGoodsBean>?>()
    var newLiveData = MutableLiveData<BaseListBean<SimpleGoodsBean>?>()
    var hotLiveData = MutableLiveData<BaseListBean<SimpleGoodsBean>?>()

    var errorLiveData = MutableLiveData<BaseErrorData>()

    fun getHomeBannerList() {
        rxHttpRequest {
            // Assigning value rather than calling postValue means this block has to run on the
            // main thread.
            onRequest = {
                bannerLiveData.value = UserRepository.homeBannerList().await()
            }
            onError = {
                bannerLiveData.value = null
            }
            requestCode = "app/banner/list"
        }
    }

    fun getCategoryList() {
        rxHttpRequest {
            onRequest = {
                categoryLiveData.value = UserRepository.getCategoryList().await()
            }
            onError = {
                categoryLiveData.value = null
            }
            requestCode = "app/goods/category/list"
        }
    }

    fun getLimitGoods() {
        rxHttpRequest {
            // The cache is written only after await returns, so a failed request keeps the
            // previously stored JSON while the LiveData becomes null.
            onRequest = {
                limitLiveData.value = UserRepository.getLimitGoods().await()
                UserCache.saveHttpData("app/goods/limit/time", GsonUtil.toJson(limitLiveData.value))
            }
            onError = {
                limitLiveData.value = null
            }
            // This path string is also the UserCache key used by saveHttpData and
            // getLimitGoodsByCache.
            requestCode = "app/goods/limit/time"
        }
    }

    /**
     * Returns null when nothing is stored under the key; otherwise it parses the JSON into the
     * bean type the request produced and returns its list.
     */
    fun getLimitGoodsByCache(): ArrayList<SimpleGoodsBean>? {
        var json: String? = UserCache.getHttpData("app/goods/limit/time") ?: return null

        var type = object : TypeToken<BaseListBean<SimpleGoodsBean>?>() {}.type
        var bean = GsonUtil.fromJson<BaseListBean<SimpleGoodsBean>?>(json, type)
        return bean?.list
    }


    fun getNewGoods(count: Int) {
        rxHttpRequest {
            onRequest = {
                newLiveData.value = UserRepository.getNewGoods(count).await()
                UserCache.saveHttpData("app/goods/new", GsonUtil.toJson(newLiveData.value))
            }
            onError = {
                newLiveData.value = null
            }
            requestCode = "app/goods/new"
        }
    }

    /**
     * The cache key ignores count, so the stored list may be longer or shorter than asked. With 10
     * items cached and count 4, a new list of the first 4 is returned; with count 12, all 10 come
     * back.
     */
    fun getNewGoodsByCache(count: Int): ArrayList<SimpleGoodsBean>? {
        var json: String? = UserCache.getHttpData("app/goods/new") ?: return null

        var type = object : TypeToken<BaseListBean<SimpleGoodsBean>?>() {}.type
        var bean = GsonUtil.fromJson<BaseListBean<SimpleGoodsBean>?>(json, type)

        var arrayList = bean?.list;
        if (arrayList != null && arrayList.size > count) {
            // A negative count always passes the size check above, and coerceAtLeast turns it into
            // 0, giving an empty list.
            return ArrayList(arrayList.subList(0, count.coerceAtLeast(0)))
        }
        return bean?.list
    }

    fun getHotGoods(count: Int) {
        rxHttpRequest {
            onRequest = {
                hotLiveData.value = UserRepository.getHotGoods(count).await()
                UserCache.saveHttpData("app/goods/hot", GsonUtil.toJson(hotLiveData.value))
            }
            onError = {
                hotLiveData.value = null
            }
            requestCode = "app/goods/hot"
        }
    }

    /**
     * Unlike getNewGoodsByCache, this returns the whole cached list with no trimming.
     */
    fun getHotGoodsByCache(): ArrayList<SimpleGoodsBean>? {
        var json: String? = UserCache.getHttpData("app/goods/hot") ?: return null

        var type = object : TypeToken<BaseListBean<SimpleGoodsBean>?>() {}.type
        var bean = GsonUtil.fromJson<BaseListBean<SimpleGoodsBean>?>(json, type)
        return bean?.list;
    }


}
