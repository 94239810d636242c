package com.renrafen.ysd.data.response;

import java.util.ArrayList;

/**
 * One page of addresses; total is a separate field, so it need not equal list.size().
 */
public class AddressListBean {

    public int total;
    public ArrayList<AddressBean> list;
}
