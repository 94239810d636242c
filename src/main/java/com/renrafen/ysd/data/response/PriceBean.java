/*
 * One dated average price, with the date reformattable on request.
 */
package com.renrafen.ysd.data.response;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PriceBean {

    //商品均价
    public BigDecimal price;
    //日期，格式yyyy-MM-dd
    public String priceDate;

    /**
     * Returns the stored string when format is yyyy-MM-dd. Otherwise it parses the value as
     * yyyy-MM-dd and reformats it, so "MM-dd" keeps month and day; any exception falls back to the
     * stored string.
     */
    public String getPriceDate(String format) {
        if (format.equals("yyyy-MM-dd")) {
            return priceDate;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(priceDate);
            if (date != null) {
                return new SimpleDateFormat(format).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceDate;
    }
}
