/*
 * Builds the client's server calls for sign-in, profile, catalog, cart, address, order, after-sale
 * and review endpoints, with one method per endpoint. Every method takes the same path: it creates
 * a form-encoded POST to a relative path with RxHttp, adds the named fields, and returns an Await
 * bound to a ResponseParser for the expected response type. The object keeps no state of its own.
 * Only saveUserInfo reads shared state, taking its default values from UserCache at call time.
 * Callers await the returned value in a coroutine to send the request and get either the parsed
 * result or the failure.
 */
package com.renrafen.ysd.data.repository

import com.renrafen.ysd.app.api.ResponseParser
import com.renrafen.ysd.data.response.AddressListBean
import com.renrafen.ysd.data.response.ApplyAfterSaleListBean
import com.renrafen.ysd.data.response.BaseListBean
import com.renrafen.ysd.data.response.CategoryList
import com.renrafen.ysd.data.response.CommentListBean
import com.renrafen.ysd.data.response.GoodsDetailsBean
import com.renrafen.ysd.data.response.GoodsList
import com.renrafen.ysd.data.response.HomeBannerList
import com.renrafen.ysd.data.response.IdBean
import com.renrafen.ysd.data.response.MineNumBean
import com.renrafen.ysd.data.response.OrderDetailsBean
import com.renrafen.ysd.data.response.OrderListBean
import com.renrafen.ysd.data.response.PriceListData
import com.renrafen.ysd.data.response.SettleBean
import com.renrafen.ysd.data.response.ShopCarListBean
import com.renrafen.ysd.data.response.ShopCarNumBean
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.data.response.SimpleOrderBean
import com.renrafen.ysd.data.response.UserInfo
import com.renrafen.ysd.util.UserCache

import java.io.File

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Has no fields, so every call builds a fresh request and no two calls share one.
 */
object UserRepository {

    /**
     * Asks the server to send a code to mobile; the reply is parsed as Any, so callers get no
     * typed data back.
     */
    fun getSmsCode(mobile:String):Await<Any>
    {
        val request = RxHttp.postForm("app/user/login/sms")
            .add("mobile",mobile)
        // The anonymous subclass fixes the type argument in its supertype, where it stays readable
        // at runtime despite generic erasure; every method here uses this pattern with its own
        // response type.
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * An omitted inviteCode still goes out as an empty field, so the form always carries all three
     * keys.
     */
    fun login(mobile:String,verifyCode:String,inviteCode:String=""):Await<UserInfo>
    {
        val request = RxHttp.postForm("app/user/login")
            .add("mobile",mobile)
            .add("verifyCode",verifyCode)
            .add("inviteCode",inviteCode)
        return request.toParser(object : ResponseParser<UserInfo>() {})
    }

    /**
     * Sends only code, and, like login, parses the reply as UserInfo.
     */
    fun loginByWx(code:String):Await<UserInfo>
    {
        val request = RxHttp.postForm("app/user/login/wechat/byCode")
            .add("code",code)
        return request.toParser(object : ResponseParser<UserInfo>() {})
    }

    /**
     * Sends the same three fields as login, but to the WeChat bind path; an omitted inviteCode is
     * sent as an empty field.
     */
    fun bindPhone(mobile:String,verifyCode:String,inviteCode:String=""):Await<UserInfo>
    {
        val request = RxHttp.postForm("app/user/login/wechat/bindMobile")
            .add("mobile",mobile)
            .add("verifyCode",verifyCode)
            .add("inviteCode",inviteCode)
        return request.toParser(object : ResponseParser<UserInfo>() {})
    }

    /**
     * Posts no fields; nothing in this form names the user.
     */
    fun requestUserInfo():Await<UserInfo>
    {
        val request = RxHttp.postForm("app/user/info")
        return request.toParser(object : ResponseParser<UserInfo>() {})
    }

    /**
     * Posts no fields to an order path and parses the reply as MineNumBean.
     */
    fun requestMineNum():Await<MineNumBean>
    {
        val request = RxHttp.postForm("app/order/hintNum")
        return request.toParser(object : ResponseParser<MineNumBean>() {})
    }

    fun homeBannerList():Await<HomeBannerList>
    {
        val request = RxHttp.postForm("app/banner/list")
        return request.toParser(object : ResponseParser<HomeBannerList>() {})
    }

    fun getCategoryList():Await<CategoryList>
    {
        val request = RxHttp.postForm("app/goods/category/list")
        return request.toParser(object : ResponseParser<CategoryList>() {})
    }

    /**
     * Paging values go out as form text, so pageIndex 2 with the default size posts pageIndex=2
     * and pageSize=10; both category ids are always sent, even when empty.
     */
    fun getGoodsList(categoryId:String,categoryId2:String,pageIndex:Int,pageSize:Int=10):Await<GoodsList>
    {
        val request = RxHttp.postForm("app/goods/list")
            .add("categoryId",categoryId)
            .add("categoryId2",categoryId2)
            .add("pageIndex",pageIndex)
            .add("pageSize",pageSize)
        return request.toParser(object : ResponseParser<GoodsList>() {})
    }

    /**
     * Takes no parameters and parses a BaseListBean of SimpleGoodsBean, the same wrapper that
     * getNewGoods and getHotGoods use.
     */
    fun getLimitGoods():Await<BaseListBean<SimpleGoodsBean>>
    {
        val request = RxHttp.postForm("app/goods/limit/time")
        return request.toParser(object : ResponseParser<BaseListBean<SimpleGoodsBean>>() {})
    }

    /**
     * count is sent under the key limit, so getNewGoods(6) posts limit=6.
     */
    fun getNewGoods(count:Int):Await<BaseListBean<SimpleGoodsBean>>
    {
        val request = RxHttp.postForm("app/goods/new")
            .add("limit",count)
        return request.toParser(object : ResponseParser<BaseListBean<SimpleGoodsBean>>() {})
    }

    fun getHotGoods(count:Int):Await<BaseListBean<SimpleGoodsBean>>
    {
        val request = RxHttp.postForm("app/goods/hot")
            .add("limit",count)
        return request.toParser(object : ResponseParser<BaseListBean<SimpleGoodsBean>>() {})
    }

    /**
     * goodsId is sent under the generic key id, as getGoodsComment and getHistoryPriceData also
     * do.
     */
    fun getGoodsData(goodsId:String): Await<GoodsDetailsBean> {
        val request = RxHttp.postForm("app/goods/detail")
            .add("id",goodsId)
        return request.toParser(object : ResponseParser<GoodsDetailsBean>() {})
    }

    /**
     * Pages the same way as getGoodsList, with pageSize defaulting to 10 when not given.
     */
    fun getGoodsComment(goodsId:String,pageIndex:Int,pageSize:Int=10): Await<CommentListBean> {
        val request = RxHttp.postForm("app/goods/evaluate")
            .add("id",goodsId)
            .add("pageIndex",pageIndex)
            .add("pageSize",pageSize)
        return request.toParser(object : ResponseParser<CommentListBean>() {})
    }

    /**
     * num is a String here while updateGoodsNum takes an Int; both reach the form as text, and the
     * reply parses as IdBean.
     */
    fun addToCar(goodsId:String,num:String,specId:String): Await<IdBean> {
        val request = RxHttp.postForm("app/shopcart/add")
            .add("goodsId",goodsId)
            .add("num",num)
            .add("specId",specId)
        return request.toParser(object : ResponseParser<IdBean>() {})
    }
    /**
     * stopDate may be null and is passed to add unchanged; startDate and goodsId are non-null.
     */
    fun getHistoryPriceData(goodsId:String,startDate:String,stopDate:String?): Await<PriceListData> {
        val request = RxHttp.postForm("app/goods/price/history")
            .add("id",goodsId)
            .add("startDate",startDate)
            .add("stopDate",stopDate)
        return request.toParser(object : ResponseParser<PriceListData>() {})
    }

    fun getShopCarData(): Await<ShopCarListBean> {
        val request = RxHttp.postForm("app/shopcart/list")
        return request.toParser(object : ResponseParser<ShopCarListBean>() {})
    }
    /**
     * Posts no fields and parses the reply as ShopCarNumBean.
     */
    fun getShopCarNum(): Await<ShopCarNumBean> {
        val request = RxHttp.postForm("app/shopcart/totalNum")
        return request.toParser(object : ResponseParser<ShopCarNumBean>() {})
    }

    /**
     * carId is sent under the key id, alongside num as an Int.
     */
    fun updateGoodsNum(carId:String,num:Int): Await<Any> {
        val request = RxHttp.postForm("app/shopcart/update")
            .add("id",carId)
            .add("num",num)
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * carId goes under the key id, so each call removes only the single entry it names.
     */
    fun deleteShopCarGoods(carId:String): Await<Any>
    {
        val request = RxHttp.postForm("app/shopcart/delete")
            .add("id",carId)
        return request.toParser(object : ResponseParser<Any>() {})
    }

    fun getAddressList(): Await<AddressListBean>
    {
        val request = RxHttp.postForm("app/address/list")
        return request.toParser(object : ResponseParser<AddressListBean>() {})
    }

    fun deleteAddress(id:String): Await<Any>
    {
        val request = RxHttp.postForm("app/address/delete")
            .add("id",id)
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * Fields are added in alphabetical key order rather than parameter order; isDefault is an Int
     * that the form sends as text.
     */
    fun addAddress(province:String,city:String,district:String,address:String,contact:String,mobile:String,isDefault:Int): Await<Any>
    {
        val request = RxHttp.postForm("app/address/add")
            .add("address",address)
            .add("city",city)
            .add("contact",contact)
            .add("district",district)
            .add("isDefault",isDefault)
            .add("mobile",mobile)
            .add("province",province)
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * Sends the same fields as addAddress plus id, which picks the entry to change.
     */
    fun updateAddress(id:String,province:String,city:String,district:String,address:String,contact:String,mobile:String,isDefault:Int): Await<Any>
    {
        val request = RxHttp.postForm("app/address/update")
            .add("id",id)
            .add("address",address)
            .add("city",city)
            .add("contact",contact)
            .add("district",district)
            .add("isDefault",isDefault)
            .add("mobile",mobile)
            .add("province",province)
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * configName chooses the value, and the reply parses directly to a String rather than a bean.
     */
    fun querySingleConfig(configName:String): Await<String>
    {
        val request = RxHttp.postForm("app/config/single")
            .add("configName",configName)
        return request.toParser(object : ResponseParser<String>() {})
    }

    /**
     * Posts to the logout path with no fields and parses the reply as Any.
     */
    fun destroyAccount():Await<Any>
    {
        val request = RxHttp.postForm("app/user/logout")
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * shopCartIds is passed as a single String field; this method neither splits nor joins it.
     */
    fun getSettleData(shopCartIds:String):Await<SettleBean>
    {
        val request = RxHttp.postForm("app/order/confirm/query")
            .add("shopCartIds",shopCartIds)
        return request.toParser(object : ResponseParser<SettleBean>() {})
    }

    /**
     * Uses the same shopCartIds form key as getSettleData, adds the address, delivery, payment and
     * remark fields, and parses the reply as SimpleOrderBean.
     */
    fun submitOrder(addressId:String,deliveryDate:String,deliveryDateInner:String,payType:String,remark:String,shopCartIds:String):Await<SimpleOrderBean>
    {
        val request = RxHttp.postForm("app/order/create")
            .add("addressId",addressId)
            .add("deliveryDate",deliveryDate)
            .add("deliveryDateInner",deliveryDateInner)
            .add("payType",payType)
            .add("remark",remark)
            .add("shopCartIds",shopCartIds)
        return request.toParser(object : ResponseParser<SimpleOrderBean>() {})
    }

    /**
     * addFile attaches file under the part name file, which makes the body multipart rather than
     * URL-encoded; the reply parses as a String.
     */
    fun uploadImage(file: File):Await<String>
    {
        val request = RxHttp.postForm("app/common/upload/form")
            .addFile("file",file)
        return request.toParser(object : ResponseParser<String>() {})
    }

    /**
     * Defaults are evaluated at each call, so saveUserInfo(name = "A") sends "A" as nickName while
     * logo and gender carry whatever UserCache holds at that moment; note that url goes under logo
     * and name goes under nickName.
     */
    fun saveUserInfo(url:String=UserCache.getUserLogo(),name: String=UserCache.getUserNickname(),gender: String=UserCache.getUserGender()):Await<Any>
    {
        val request = RxHttp.postForm("app/user/setInfo")
            .add("gender",gender)
            .add("logo",url)
            .add("nickName",name)
        return request.toParser(object : ResponseParser<Any>() {})
    }

    /**
     * state is sent as given, and paging works as in getGoodsList, with a default pageSize of 10.
     */
    fun requestOrderList(state:String,pageIndex:Int,pageSize:Int=10):Await<OrderListBean>
    {
        val request = RxHttp.postForm("app/order/list")
            .add("state",state)
            .add("pageIndex",pageIndex)
            .add("pageSize",pageSize)
        return request.toParser(object : ResponseParser<OrderListBean>() {})
    }

    /**
     * orderId is sent under its own key here, whereas getOrderDetails sends it under id.
     */
    fun getApplyAfterOrderData(orderId:String):Await<ApplyAfterSaleListBean>
    {
        val request = RxHttp.postForm("app/order/aftersale/selectGoods")
            .add("orderId",orderId)
        return request.toParser(object : ResponseParser<ApplyAfterSaleListBean>() {})
    }

    /**
     * jsonArray must already be serialized JSON, because it is sent as one plain form field next
     * to orderId; the reply parses as ApplyAfterSaleListBean.
     */
    fun commitAfterSale(jsonArray:String,orderId: String):Await<ApplyAfterSaleListBean>
    {
        val request = RxHttp.postForm("app/order/aftersale/submit")
            .add("orderId",orderId)
            .add("jsonArray",jsonArray)
        return request.toParser(object : ResponseParser<ApplyAfterSaleListBean>() {})
    }

    fun getOrderDetails(orderId: String):Await<OrderDetailsBean>
    {
        val request = RxHttp.postForm("app/order/detail")
            .add("id",orderId)
        return request.toParser(object : ResponseParser<OrderDetailsBean>() {})
    }

    /**
     * Has the same form shape as commitAfterSale but posts to the evaluate path, and parses the
     * reply as the same ApplyAfterSaleListBean type.
     */
    fun commitEvaluate(jsonArray: String,orderId: String):Await<ApplyAfterSaleListBean>
    {
        val request = RxHttp.postForm("app/order/evaluate/submit")
            .add("orderId",orderId)
            .add("jsonArray",jsonArray)
        return request.toParser(object : ResponseParser<ApplyAfterSaleListBean>() {})
    }
}
