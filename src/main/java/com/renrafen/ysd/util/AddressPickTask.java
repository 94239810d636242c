/*
 * Holds an activity, a callback and two hide flags that must be set before execute, which reads
 * the region data on the calling thread, builds an AddressPicker from it and shows it. The one
 * callback object serves both outcomes: it gets onAddressInitFailed when loading yields nothing,
 * and otherwise becomes the picker's listener for the chosen address.
 */
package com.renrafen.ysd.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * 地址选择：读取 assets/city.json 的省市区数据，弹出地址选择器。
 * execute 的参数是初始选中的省、市、区；数据读取失败时回调 onAddressInitFailed。
 */
public class AddressPickTask {

    private final Activity activity;
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute(String... params) {
        ArrayList<Province> data = loadData();
        if (data == null || data.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        AddressPicker picker = new AddressPicker(activity, data);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        // Up to three names preselect province, city and county; missing levels are passed as
        // empty strings and arguments past the third are ignored. With no arguments nothing is
        // preselected.
        if (params.length >= 3) {
            picker.setSelectedItem(params[0], params[1], params[2]);
        } else if (params.length == 2) {
            picker.setSelectedItem(params[0], params[1], "");
        } else if (params.length == 1) {
            picker.setSelectedItem(params[0], "", "");
        }
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    private ArrayList<Province> loadData() {
        // The asset is read again on every execute, and try-with-resources closes both streams; a
        // missing file or malformed JSON lands in the catch and gives null.
        try (InputStream in = activity.getAssets().open("city.json");
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {

        void onAddressInitFailed();

    }
}
