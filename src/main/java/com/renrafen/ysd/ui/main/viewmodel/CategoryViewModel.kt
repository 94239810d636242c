/*
 * Loads the goods category list and pages of goods for one category through rxHttpRequest,
 * publishing results to LiveData. A failed category request sets categoryLiveData to null. A goods
 * request merges each fetched page into the given CategoryBean and posts that same bean to
 * goodsLiveData, whether it succeeds or fails.
 */
package com.renrafen.ysd.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.CategoryBean
import com.renrafen.ysd.data.response.CategoryList

class CategoryViewModel : BaseViewModel() {

    var categoryLiveData = MutableLiveData<CategoryList?>()

    var goodsLiveData = MutableLiveData<CategoryBean?>()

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

    /**
     * A pageIndex of 1 starts a fresh list through addNewGoodsList, while later pages are added
     * through addGoodsList. pageSize defaults to 10.
     */
    fun getGoodsList(item: CategoryBean, categoryId: String, pageIndex: Int, pageSize: Int = 10) {
        rxHttpRequest {
            onRequest = {
                val list = UserRepository.getGoodsList(categoryId, item.id, pageIndex, pageSize).await()
                if (pageIndex == 1) {
                    item.addNewGoodsList(list, pageSize)
                } else {
                    item.addGoodsList(list, pageIndex, pageSize)
                }
                goodsLiveData.value = item
            }
            // Posting the unchanged item still notifies observers when a page fails to load.
            onError = {
                goodsLiveData.value = item
            }
            // Only the first page shows a loading indicator
            if (pageIndex == 1) {
                loadingType = LoadingDialogEntity.CUSTOM
            }
            requestCode = "app/goods/list"
        }
    }
}
