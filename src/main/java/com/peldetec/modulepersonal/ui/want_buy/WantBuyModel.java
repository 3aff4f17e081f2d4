/*
 * Holds the want-to-buy form's state for data binding and submits it. The name and advice setters
 * notify observers with CHECK_CAN_INPUT so the screen can recompute canInput. The tvNumber and
 * canInput setters raise binding property changes. Submitting uploads the chosen pictures first,
 * then posts the title, content, t and any returned image ids, and closes the screen on success.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.adapter.AddPicAdapter;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WantBuyModel extends BaseViewModel {
    /**
     * Code sent through notifyObservers and matched in WantBuyActivity.update.
     */
    public static final int CHECK_CAN_INPUT = 1;
    private String mGoodsName;
    private String mAdvice;
    @Bindable
    private String mTvNumber = "0/150";
    @Bindable
    private boolean canInput;
    private List<String> mPicList = new ArrayList<>();
    private AddPicAdapter mAddPicAdapter;

    public WantBuyModel(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void requestWantBuy() {
       // Needs getPicAdapter to have run first, because mAddPicAdapter is assigned only there;
       // otherwise this call throws NullPointerException.
       mNetRequest.uploadMultiFile(mAddPicAdapter.getPicPathList(), imageIds -> {
                Map<String, String> maps = new ArrayMap<>();
                maps.put("title",mGoodsName);
                maps.put("content",mAdvice);
                maps.put("t", AppConstants.T);
                // The images key is sent only when the upload returned a non-empty id string.
                if (!TextUtils.isEmpty(imageIds)) {
                    maps.put("images", imageIds);
                }
                mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.wantBuy(maps), result -> {
                        // On success a message is shown and the activity is closed through
                        // onBackPressed.
                        ReminderUtils.showMessage(mActivity.getResources().getString(R.string.personal_want_buy_save_success));
                        mActivity.onBackPressed();
                }, true);
        });
    }

    public String getGoodsName() {
        return mGoodsName;
    }

    public void setGoodsName(String goodsName) {
        this.mGoodsName = goodsName;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getAdvice() {
        return mAdvice;
    }

    public void setAdvice(String advice) {
        this.mAdvice = advice;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getTvNumber() {
        return mTvNumber;
    }

    public void setTvNumber(String tvNumber) {
        this.mTvNumber = tvNumber;
        notifyPropertyChanged(BR.tvNumber);
    }

    public AddPicAdapter getPicAdapter() {
        // Every call appends another null entry and builds a new adapter over the same list;
        // mAddPicAdapter keeps only the latest adapter.
        mPicList.add(null);
        mAddPicAdapter = new AddPicAdapter(mPicList, R.layout.item_add_pic, BR.picPath);
        return mAddPicAdapter;
    }

    public boolean isCanInput() {
        return canInput;
    }

    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
        notifyPropertyChanged(BR.canInput);
    }
}
