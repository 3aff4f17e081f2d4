/*
 * Single-column picker listing the regions of one country, chosen from a list of countries by
 * numeric id. The constructor stores its inputs, builds the picker with a selection callback, then
 * fills the picker's names from the matching country. On selection the callback looks up the
 * picked name and the region id at the same index in region_list and reports both.
 */
package com.peldetec.modulepersonal.dialog;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.peldetec.libdata.bean.personal.CountryAllInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseProvinceDialog {
    private Context mContext;
    private OptionsPickerView pickerView;
    private OnSelectListener mOnSelectListener;

    private ArrayList<String> mOptions1Items = new ArrayList<>();
    private List<CountryAllInfo.CountryAreaListBean.RegionListBean> region_list;
    private List<CountryAllInfo.CountryAreaListBean> mAeaList;
    private int mCountryId;

    public ChooseProvinceDialog(Context context, OnSelectListener listener, int countryId, List<CountryAllInfo.CountryAreaListBean> areaList) {
        this.mContext = context;
        this.mOnSelectListener = listener;
        this.mAeaList = areaList;
        this.mCountryId = countryId;
        initDialog();
    }

    private void initDialog() {
        // options1 indexes mOptions1Items, which is filled in region_list order, so the same index
        // gives the matching region.
        pickerView = new OptionsPickerBuilder(mContext,(options1, options2, options3, v) -> {
            if (mOnSelectListener != null) {
                // With no names loaded, the selection is ignored.
                if (mOptions1Items == null || mOptions1Items.size() <= 0) return;
                String province = mOptions1Items.get(options1);
                // Integer.parseInt throws NumberFormatException if the region id is not numeric.
                int provinceId = Integer.parseInt(region_list.get(options1).getRegion_id());
                mOnSelectListener.onOptionsSelect(province, provinceId);
            }
        }).build();
        initAreaData();
    }

    private void initAreaData() {
        if (mAeaList == null || mAeaList.size() <= 0) return;
        // A country id of 0 returns before setPicker, so the picker never receives items.
        if (mCountryId == 0) return;
        for (int i = 0; i < mAeaList.size(); i++) {
            CountryAllInfo.CountryAreaListBean bean = mAeaList.get(i);
            // Each country_id is parsed as it is scanned, so a non-numeric id throws before a
            // later entry can match.
            int id = Integer.parseInt(bean.getCountry_id());
            if (mCountryId == id) {
                region_list = bean.getRegion_list();
                if (region_list != null && region_list.size() > 0) {
                    for (int j = 0; j < region_list.size(); j++) {
                        String name = region_list.get(j).getName();
                        mOptions1Items.add(name);
                    }
                }
                // Only the first matching country is used. For example, id 5 matching an entry
                // with regions A and B gives the items [A, B].
                break;
            }
        }
        // If no country matches, the picker gets an empty list.
        pickerView.setPicker(mOptions1Items);
    }

    public void show() {
        pickerView.show();
    }

    public interface OnSelectListener {
        void onOptionsSelect(String s, int provinceId);
    }
}
