/*
 * Fetches goods details, price history, the cart count and comments through UserRepository, and
 * publishes each result into its own MutableLiveData for the screen to observe. Every request
 * follows the same pattern: onRequest awaits the repository call and assigns the result, while
 * onError assigns null, so observers must treat null as a failed load.
 */
package com.renrafen.ysd.ui.goods.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.CommentListBean
import com.renrafen.ysd.data.response.GoodsDetailsBean
import com.renrafen.ysd.data.response.PriceListData
import com.renrafen.ysd.data.response.ShopCarNumBean

class GoodsViewModel: BaseViewModel() {

    var goodsLiveData = MutableLiveData<GoodsDetailsBean>()

    var priceLiveData = MutableLiveData<PriceListData>()

    var numLiveData = MutableLiveData<ShopCarNumBean>()

    val commentLiveData = MutableLiveData<CommentListBean>()

    fun getGoodsData(goodsId:String){
        rxHttpRequest {
            onRequest{
                // updateSpec runs on the fetched bean inside apply, so observers only receive the
                // bean after that call has finished.
                goodsLiveData.value = UserRepository.getGoodsData(goodsId).await().apply {
                    updateSpec()
                }
            }

            onError{
                goodsLiveData.value = null
            }

            // Only the detail request sets a page-level loading dialog and message; the other
            // requests do not set these options.
            loadingType = LoadingDialogEntity.PAGE
            loadingMessage = "正在查询..."
            requestCode = "app/goods/detail"
        }
    }

    fun getHistoryPriceData(goodsId:String,startDate:String,stopDate:String?){
        rxHttpRequest {
            onRequest{
                // stopDate may be null and is passed to the repository unchanged.
                priceLiveData.value = UserRepository.getHistoryPriceData(goodsId,startDate,stopDate).await()
            }

            onError{
                priceLiveData.value = null
            }

            requestCode = "app/goods/price/history"
        }
    }

    fun getShopCarNum(){
        rxHttpRequest {
            onRequest{
                numLiveData.value = UserRepository.getShopCarNum().await()
            }

            onError{
                numLiveData.value = null
            }

            requestCode = "app/shopcart/totalNum"
        }
    }

    fun getGoodsComment(goodsId:String){
        rxHttpRequest {
            onRequest{
                commentLiveData.value = UserRepository.getGoodsComment(goodsId,1).await()
            }

            onError{
                commentLiveData.value = null
            }

            requestCode = "app/goods/evaluate"
        }
    }

}
