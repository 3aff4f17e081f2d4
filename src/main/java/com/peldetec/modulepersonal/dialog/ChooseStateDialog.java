/*
 * Picker that lists the regions of one country, found by country id, and reports the chosen
 * state's name and numeric id to a listener. The constructor builds the picker first and then
 * loads names from the country whose parsed id equals mCountryId. The callback relies on the names
 * and region_list sharing the same order.
 */
package com.peldetec.modulepersonal.dialog;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.peldetec.libdata.bean.personal.CountryAllInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseStateDialog {
    private Context mContext;
    private OptionsPickerView pickerView;
    private OnSelectListener mOnSelectListener;

    private ArrayList<String> mOptions1Items = new ArrayList<>();
    private List<CountryAllInfo.CountryAreaListBean.RegionListBean> region_list;
    private List<CountryAllInfo.CountryAreaListBean> mAeaList;
    private int mCountryId;

    public ChooseStateDialog(Context context, OnSelectListener listener, int countryId, List<CountryAllInfo.CountryAreaListBean> areaList) {
        this.mContext = context;
        this.mOnSelectListener = listener;
        this.mAeaList = areaList;
        this.mCountryId = countryId;
        initDialog();
    }

    private void initDialog() {
        pickerView = new OptionsPickerBuilder(mContext,(options1, options2, options3, v) -> {
            if (mOnSelectListener != null) {
                // An empty name list makes any selection a no-op.
                if (mOptions1Items == null || mOptions1Items.size() <= 0) return;
                String state = mOptions1Items.get(options1);
                // The region id is parsed at selection time and throws if it is not a number.
                int stateId = Integer.parseInt(region_list.get(options1).getRegion_id());
                mOnSelectListener.onOptionsSelect(state, stateId);
            }
        }).build();
        initAreaData();
    }

    private void initAreaData() {
        if (mAeaList == null || mAeaList.size() <= 0) return;
        // An id of 0 skips loading, and setPicker is never called.
        if (mCountryId == 0) return;
        for (int i = 0; i < mAeaList.size(); i++) {
            CountryAllInfo.CountryAreaListBean bean = mAeaList.get(i);
            // A non-numeric country_id throws here and stops the scan.
            int id = Integer.parseInt(bean.getCountry_id());
            if (mCountryId == id) {
                // region_list is only assigned on a match; otherwise it stays null, but the names
                // stay empty too, so the callback returns before using it.
                region_list = bean.getRegion_list();
                if (region_list != null && region_list.size() > 0) {
                    for (int j = 0; j < region_list.size(); j++) {
                        String name = region_list.get(j).getName();
                        mOptions1Items.add(name);
                    }
                }
                // The scan stops at the first match, so later entries with the same id are
                // ignored.
                break;
            }
        }
        pickerView.setPicker(mOptions1Items);
    }

    public void show() {
        pickerView.show();
    }

    public interface OnSelectListener {
        void onOptionsSelect(String s, int stateId);
    }
}
