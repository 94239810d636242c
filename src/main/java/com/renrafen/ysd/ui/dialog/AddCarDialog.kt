/*
 * Shows a bottom-sheet dialog where the user picks a spec and a quantity for one goods item and
 * submits it to the cart through AddCarViewModel. The dialog is its own LifecycleOwner and
 * ViewModelStoreOwner: onCreate moves its registry to CREATED, show to RESUMED and dismiss to
 * STOPPED, and when a host context that owns a lifecycle is destroyed, the store is cleared and
 * the registry moves to DESTROYED. Callers set withGoodsId or withGoods before show. show then
 * builds the view model and observers once, redraws from any bean it already holds and asks for
 * fresh data when an id is set. Spec taps arrive in onChangeSpec and quantity changes in
 * onChangeValue, and both write to the shared binding.
 */
package com.renrafen.ysd.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenHeight
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.cleanAddCarDialog
import com.renrafen.ysd.data.event.AddCarEvent
import com.renrafen.ysd.data.response.GoodsDetailsBean
import com.renrafen.ysd.data.response.SpecListBean
import com.renrafen.ysd.databinding.DialogAddCardBinding
import com.renrafen.ysd.ui.dialog.adapter.AddCarSpecAdapter
import com.renrafen.ysd.ui.main.viewmodel.AddCarViewModel
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.renrafen.ysd.widget.AddSubUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.setTextColor

class AddCarDialog(context: Context) : Dialog(
    context, R.style.dialog_down_up_style
), ViewModelStoreOwner, LifecycleOwner,
    AddCarSpecAdapter.OnClickSpecListener, AddSubUtils.OnChangeValueListener {

    /**
     * When this id is null, show requests no goods data and the add button sends nothing.
     */
    private var goodsId: String? = null

    /**
     * This is the bean drawn by updateViewByData, and it is replaced each time goodsLiveData
     * delivers a non-null value.
     */
    private var goodsDetailsBean: GoodsDetailsBean? = null
    /**
     * Stays null until onCreate, so the methods that can run earlier return early on it.
     */
    var addCarBinding: DialogAddCardBinding? = null

    private var addCarViewModel: AddCarViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local binding shadows the field, so the setup below works on a non-null value.
        val addCarBinding = DataBindingUtil.inflate<DialogAddCardBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_add_card,
            null,
            false
        )
        this.addCarBinding = addCarBinding

        setContentView(addCarBinding.root)
        // Pins the window to the bottom at full width and content height, with the keyboard hidden
        // at first and the layout resized when the keyboard shows.
        window?.run {
            setWindowAnimations(R.style.dialog_bottom_to_bottom_anim)
            val layoutParams = attributes
            layoutParams.x = 0
            layoutParams.y = getScreenHeight()

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(layoutParams)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        setCanceledOnTouchOutside(true)

        with(addCarBinding) {
            // Spec chips flow left to right and wrap onto new rows.
            val flexboxLayoutManager = FlexboxLayoutManager(rcSpace.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.FLEX_START
            }
            rcSpace.layoutManager = flexboxLayoutManager

            rcSpace.adapter = specAdapter

            ivClose.clickNoRepeat {
                dismiss()
            }
            addSub.setOnChangeValueListener(this@AddCarDialog)

            tvAddCar.clickNoRepeat {
                val num = addSub.getCurrentNumber().toInt()
                // A count below 1 is rejected, including the 0 that updateAddSub sets when stock
                // is 0.
                if (num < 1) {
                    toast("购买数量不能少于1")
                    return@clickNoRepeat
                }
                // Goods without specs are sent with spec id "0", while goods that show specs need
                // a selected spec with a non-empty id.
                var specId: String? = "0"
                goodsDetailsBean?.run {
                    if (needShowSpec) {
                        specId = specAdapter.currSpec?.id
                        if (specId.isNullOrEmpty()) {
                            toast("购买规格错误")
                            return@clickNoRepeat
                        }
                    }
                }
                val addCarNum = num.toString()
                goodsId?.run {
                    addCarViewModel?.addToCar(this, addCarNum, specId!!)
                }
            }
        }
        // Moves the registry to CREATED only after the views are wired.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    private fun updateViewByData() {
        // Returns when there is no bean yet or no binding, for example when only an id was given
        // and no data has arrived.
        with(goodsDetailsBean ?: return) {
            with(addCarBinding ?: return) {
                GlideApp.with(ivLogo)
                    .load(headImg)
                    .error(R.color.gray_normal)
                    .placeLoading(ivLogo)
                    .centerCrop(3)
                    .into(ivLogo)
                tvName.text = title
                tvSpace.text = spec
                if (!needShowSpec) {
                    tvPrice.text = salesPrice
                }
                // Goods-level stock and limits are applied first, so that a kept spec selection
                // can override them below.
                tvStockNum.text = getDefaultStockText()
                updateAddSub(getDefaultStockNum())
                val currSpec: SpecListBean? = specAdapter.currSpec
                // Drops a selection missing from the new spec list so a stale spec id is never
                // sent; a kept one shows its own stock and limit again.
                if (currSpec != null) {
                    if (!hasSpec(currSpec)) {
                        specAdapter.currSpec = null
                    } else {
                        onChangeSpec(currSpec)
                    }
                }
                // The list is handed to the adapter after the selection has been settled against
                // it.
                specAdapter.setNewInstance(specList)
                if (!needShowSpec) {
                    rcSpace.visibility = View.GONE
                    tvSpace1Text.visibility = View.GONE
                } else {
                    rcSpace.visibility = View.VISIBLE
                    tvSpace1Text.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A positive count sets inventory and max to count and min to 1, and resets the current value
     * to 1 unless updateCurr is false; for example, stock 5 gives a range of 1..5 starting at 1. A
     * count of 0 or below zeroes everything, so the add button then refuses.
     */
    private fun updateAddSub(count: Int, updateCurr: Boolean = true) {
        addCarBinding?.addSub?.let {
            val num = count.toFloat()
            if (num > 0) {
                it.setInventory(num)
                it.setBuyMax(num)
                it.setBuyMin(1f)
                if (updateCurr) {
                    it.setCurrentNumber(1f)
                }
            } else {
                it.setInventory(0f)
                it.setBuyMax(0f)
                it.setBuyMin( 0f)
                it.setCurrentNumber( 0f)
            }
        }
    }

    /**
     * 请求商品信息
     */
    fun withGoodsId(id: String): AddCarDialog {
        // Returns the dialog so that calls can be chained before show.
        this.goodsId = id
        return this
    }

    /**
     * 设置商品信息
     */
    fun withGoods(bean: GoodsDetailsBean?): AddCarDialog {
        goodsDetailsBean = bean
        return this
    }


    override fun show() {
        // On first show, Dialog.show runs onCreate, so the binding exists from here on.
        super.show()
        // The view model and its observers are created once per dialog, and again only after
        // onActivityDestroy resets this field.
        if (addCarViewModel == null) {
            addCarViewModel = ViewModelProvider(this).get(AddCarViewModel::class.java)
            addCarViewModel?.run {
                goodsLiveData.observe(this@AddCarDialog, Observer {
                    if (it != null) {
                        goodsDetailsBean = it
                        updateViewByData()
                    }
                })
                // A null result shows a failure toast; a non-null one posts AddCarEvent, shows a
                // success toast, dismisses and calls cleanAddCarDialog.
                addCarLiveData.observe(this@AddCarDialog, Observer {
                    if (it == null) {
                        toast("添加失败")
                    } else {
                        EventBus.getDefault().post(AddCarEvent())
                        toast("添加成功")
                        dismiss()
                        cleanAddCarDialog()
                    }
                })
                errorLiveData.observe(this@AddCarDialog, Observer {
                    it?.run {
                        toast(it)
                    }
                })
            }
        }

        // Draws any bean given through withGoods at once, before the requested data arrives.
        updateViewByData()

        goodsId?.run {
            addCarViewModel?.getGoodsData(this)
        }
        // LiveData delivers only to STARTED or RESUMED owners, so the observers become active
        // here.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun dismiss() {
        super.dismiss()
        // Stopping makes the observers inactive until the next show, without removing them.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    init {
        // Cleanup is tied to the host only when the context is a LifecycleOwner.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(AddCarObserver(::onActivityDestroy))
        }
    }

    private val addCarViewModelStore by lazy {
        ViewModelStore()
    }

    override fun getViewModelStore(): ViewModelStore {
        return addCarViewModelStore
    }

    /**
     * Runs on the host's ON_DESTROY. Clearing the store clears the view model, and the null field
     * makes a later show build a new one.
     */
    private fun onActivityDestroy() {
        addCarViewModelStore.clear()
        addCarViewModel = null
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    private val mLifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    /**
     * onCreate and updateViewByData share this adapter, and spec taps come back to the dialog.
     */
    private val specAdapter: AddCarSpecAdapter by lazy {
        AddCarSpecAdapter().apply {
            onClickSpecListener = this@AddCarDialog
        }
    }

    /**
     * A null spec is ignored. Otherwise the spec's price, stock text (with the goods' sales unit),
     * name and stock limit replace the goods-level values, and the count resets to 1.
     */
    override fun onChangeSpec(specListBean: SpecListBean?) {
        specListBean?.run {
            with(addCarBinding ?: return) {
                tvPrice.text = price
                tvStockNum.text = getStockText(goodsDetailsBean?.salesUnit)
                tvSpace.text = specName
                updateAddSub(stock)
            }
        }
    }

    /**
     * The add button takes its background from whether the chosen quantity is above zero.
     */
    override fun onChangeValue(value: Float, position: Int) {
        with(addCarBinding ?: return) {
            if (value > 0) {
                tvAddCar.background = context.resources.getDrawable(R.drawable.shape_main_6dp)
                tvAddCar.setTextColor(context.resources.getColor(R.color.white))
            } else {
                tvAddCar.background = context.resources.getDrawable(R.drawable.shape_main40_6dp)
                tvAddCar.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }

}
