/*
 * Builds the ESC/POS command bytes for a goods receipt from an OrderDetailsBean using the GPrinter
 * EscCommand builder. getReceipt appends commands in print order: a large centred title, order
 * details, one block per goods item, payment lines, remark, an optional settlement section and the
 * delivery address in large type. Print modes, character size, alignment and line spacing persist
 * until changed, so each section resets what it needs. getAbsolute supplies the start column that
 * pushes a value to the right edge of the line.
 */
package com.renrafen.ysd.util.bluetooth

import android.text.TextUtils
import com.renrafen.ysd.app.ext.getChineseNum
import com.renrafen.ysd.app.ext.getToday
import com.renrafen.ysd.data.response.OrderDetailsBean
import com.gprinter.command.EscCommand
import java.math.BigDecimal
import java.util.Date
import java.util.Vector

object PrintUtils {

    fun getReceipt(order: OrderDetailsBean): Vector<Byte> {
        val esc = EscCommand()
        //初始化
        esc.addInitializePrinter()
        //设置为中文模式
        esc.addSelectKanjiMode()
        //打印开始多走几行
        esc.addPrintAndFeedLines(2.toByte())
        // 对齐方式
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        // 设置打印字体
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF
        )
        // 放大一倍
        esc.addSetCharcterSize(
            EscCommand.WIDTH_ZOOM.MUL_2,
            EscCommand.HEIGHT_ZOOM.MUL_2
        )
        esc.addText("收货对账单\n")
        esc.addPrintAndLineFeed()
        // Bold and double size from the title would otherwise carry into every following line, so
        // the body drops back to plain font and normal size here.
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        // Line spacing set here stays in effect for the rest of the receipt.
        esc.addSetLineSpacing(60.toByte())
        esc.addSetCharcterSize(
            EscCommand.WIDTH_ZOOM.MUL_1,
            EscCommand.HEIGHT_ZOOM.MUL_1
        )
        esc.addPrintAndFeedLines(1.toByte())
        // 基础信息
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addText("订单编号: ${order.orderCode}")
        esc.addPrintAndLineFeed()
        esc.addText("下单用户昵称: ${order.nickName}")
        esc.addPrintAndLineFeed()
        esc.addText("打印时间: ${getToday(Date(), "yyyy-MM-dd HH:mm:ss")}")
        esc.addPrintAndLineFeed()
        esc.addText("送货日期: ${order.deliveryDate}")
        esc.addPrintAndLineFeed()
        esc.addPrintAndFeedLines(1.toByte())
        // 商品信息
        var goodsIndex = 0
        // Items are numbered from 1 in list order; each block prints the title, spec and unit
        // price with a right-aligned quantity, ordered versus delivered amounts, a right-aligned
        // subtotal and a dashed separator.
        for (goodsBean in order.goodsList) {
            goodsIndex++
            esc.addText("$goodsIndex.${goodsBean.title}")
            esc.addPrintAndLineFeed()
            // Position 24 indents the detail lines under the numbered title.
            esc.addSetAbsolutePrintPosition(24.toShort())
            esc.addText("规格名称: ${goodsBean.getPrintSpecName()} ￥${goodsBean.price}")
            var content = "x ${goodsBean.num}"
            // Jumping to the computed position right-aligns the quantity; for "x 3" (three
            // non-Chinese characters) getAbsolute gives 479 - 3 × 13 = 440.
            esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
            esc.addText(content)
            esc.addPrintAndLineFeed()
            esc.addSetAbsolutePrintPosition(24.toShort())
            esc.addText("下单：${goodsBean.num}${goodsBean.salesUnit}")
            content = "实发：${goodsBean.getPrintRealNum()}${goodsBean.salesUnit}"
            esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
            esc.addText(content)
            esc.addPrintAndLineFeed()
            content = "小计：￥${goodsBean.realPrice}"
            esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
            esc.addText(content)
            esc.addPrintAndLineFeed()
            esc.addText("--------------------------------------------")
            esc.addPrintAndLineFeed()
        }
        esc.addText("支付方式")
        var content: String = order.getPayTypeString()
        esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
        esc.addText(order.getPayTypeString())
        esc.addPrintAndLineFeed()
        esc.addText("支付时间")
        content = order.payTime
        esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
        esc.addText(order.payTime)
        esc.addPrintAndLineFeed()
        esc.addText("下单总金额")
        content = "￥${order.totalMoney}"
        esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
        esc.addText(content)
        esc.addPrintAndLineFeed()

        esc.addText("备注")
        esc.addPrintAndLineFeed()
        // The remark heading always prints; the remark text and its line feed are added only when
        // it is non-empty.
        if (!TextUtils.isEmpty(order.remark)) {
            esc.addText(order.remark)
            esc.addPrintAndLineFeed()
        }
        // 其他信息
        when (order.extSettleMoney?.compareTo(BigDecimal.ZERO)) {
            1 -> {
                esc.addText("其他信息")
                esc.addPrintAndLineFeed()
                esc.addText("下单总金额")
                content = "￥${order.totalMoney}"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
                esc.addText("待支付金额")
                content = "￥${order.extSettleMoney!!.toFloat()}"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
                // extPayState "1" prints paid and any other value unpaid; the status sits
                // right-aligned on its own line with no label.
                content = if (TextUtils.equals(order.extPayState, "1")) "已支付" else "未支付"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
                esc.addText("最终结算金额")
                content = "￥${order.finalSettleMoney.toFloat()}"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
            }
            -1 -> {
                esc.addText("其他信息")
                esc.addPrintAndLineFeed()
                esc.addText("下单总金额")
                content = "￥${order.totalMoney}"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
                esc.addText("退款金额")
                // The value is printed as a Float with its sign, so a refund stored as -5 appears
                // as "￥-5.0".
                content = "￥${order.extSettleMoney!!.toFloat()}"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
                content = if (TextUtils.equals(order.extPayState, "1")) "已退款" else "未退款"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
                esc.addText("最终结算金额")
                content = "￥${order.finalSettleMoney.toFloat()}"
                esc.addSetAbsolutePrintPosition(getAbsolute(content).toShort())
                esc.addText(content)
                esc.addPrintAndLineFeed()
            }
        }
        //打印并进纸
        esc.addPrintAndFeedLines(1.toByte())

        // 地址
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF
        )
        // 放大一倍
        esc.addSetCharcterSize(
            EscCommand.WIDTH_ZOOM.MUL_2,
            EscCommand.HEIGHT_ZOOM.MUL_2
        )
        // Bold and double size are switched back on just above, so the contact, phone and full
        // address print in large type as the last content.
        esc.addText("${order.address.contact}     ${order.address.mobile}")
        esc.addPrintAndLineFeed()
        esc.addText(order.address.getAllAddress())


        // 打印一大片空白
        esc.addPrintAndFeedLines(5.toByte())
        // 换行
        esc.addPrintAndLineFeed()
        // command returns every byte appended above, in the order added.
        return esc.command
    }

    /**
     * 根据内容获取横向距离
     */
    private fun getAbsolute(text: String?): Int {
        // Start column for right-aligned text: the width 479 minus 25 per character counted by
        // getChineseNum and 13 per other character, so empty or null text starts at 479; for
        // example "12.50", five non-Chinese characters, starts at 479 - 65 = 414.
        if (TextUtils.isEmpty(text)) return 479
        val textCount = text!!.length
        val chineseCount = text.getChineseNum()
        return 479 -   //最大宽度
                chineseCount * 25 -  //中文宽度
                (textCount - chineseCount) * 13  //英文宽度
    }

}
