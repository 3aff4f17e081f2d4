/*
 * Holds the address form for data binding and talks to the personal service. Each form-field
 * setter except setCountry and setAddress_id calls notifyObservers(CHECK_CAN_INPUT) so the owning
 * activity can recompute canInput. The two list requests in requestAddAddressInfo hand their
 * results back with CHECK_AREA_COUNTRY and CHECK_AREA_REGION. requestAddAddress posts to one
 * endpoint for both creating and editing, and address_id decides which.
 */
package com.peldetec.modulepersonal.ui.add_address;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;

import com.blankj.utilcode.util.StringUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.event.AddressEvent;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAddressModel extends BaseViewModel {
    /**
     * Codes passed to notifyObservers; the activity's update() branches on them.
     */
    public static final int CHECK_CAN_INPUT = 0x01;
    public static final int CHECK_AREA_COUNTRY = 0x02;
    public static final int CHECK_AREA_REGION = 0x03;

    /**
     * Numeric ids sent as "country" and "state"; both stay 0 until set, in which case "0" is sent.
     */
    private int countryId;
    private int areaId;

    @Bindable
    private String mSurname;
    @Bindable
    private String mName;
    @Bindable
    private String mAddress1;
    @Bindable
    private String mAddress2;
    @Bindable
    private String mCity;
    @Bindable
    private String mEmail;
    @Bindable
    private String mPostcard;
    @Bindable
    private String mState;

    /**
     * Returns the assigned value; the activity ignores it.
     */
    public int setCountryId(int id) {
        return this.countryId = id;
    }

    public int setAreaId(int id) {
        return this.areaId = id;
    }


    public AddAddressModel(BaseActivity activity) {
        super(activity);
    }

    /*
     * 电话号码
     * */
    @Bindable
    private String mPhone;
    @Bindable
    private String mContry;
    /*
     * 是否默认地址
     * */
    @Bindable
    private boolean defaultAddress;

    /*
    * 是否可输入
    * */
    @Bindable
    private boolean canInput;


    /**
     * Set only when editing. When non-empty it is sent so the server targets that address, and it
     * selects the edit success message.
     */
    private String address_id;


    /**
     * 新增地址
     */
    public void requestAddAddress() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        // StringUtils.isSpace is true for null or whitespace-only text, which is sent as "";
        // anything else is trimmed, so "  Lyon " goes out as "Lyon".
        params.put("last_name", StringUtils.isSpace(mSurname) ? "" : mSurname.trim());
        params.put("first_name", StringUtils.isSpace(mName) ? "" : mName.trim());
        params.put("phone", StringUtils.isSpace(mPhone) ? "" : mPhone.trim());
        params.put("state", areaId + "");//地区id
        params.put("country", countryId + "");//国家id
        params.put("city", StringUtils.isSpace(mCity) ? "" : mCity.trim());
        params.put("address1", StringUtils.isSpace(mAddress1) ? "" : mAddress1.trim());
        params.put("address2", StringUtils.isSpace(mAddress2) ? "" : mAddress2.trim());
        params.put("zipcode", StringUtils.isSpace(mPostcard) ? "" : mPostcard.trim());
        params.put("email", StringUtils.isSpace(mEmail) ? "" : mEmail.trim());
        // The default-address toggle is sent as "1" or "0".
        params.put("status", defaultAddress ? "1" : "0");
        if (!TextUtils.isEmpty(address_id)) {
            params.put("address_id", address_id);
        }
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.addAddress(params), (result) -> {
            // The message is chosen by the same address_id test used when building the params,
            // then the activity closes.
            String msg = TextUtils.isEmpty(address_id) ? mActivity.getResources().getString(R.string.personal_add_new_address_sure_success1) : mActivity.getResources().getString(R.string.personal_add_new_address_sure_success2);
            ReminderUtils.showMessage(msg);
            mActivity.finish();
        }, true);
    }

    /**
     * Issues both requests with the same map, so each also carries "type" = "2". Each reply
     * reaches the activity separately, and the region list is stored without waiting for the
     * countries.
     */
    public void requestAddAddressInfo() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("type", "2");
        //获取配送目的地国家列表
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getSupportTransportCountryList(params), (result) -> {
                    notifyObservers(CHECK_AREA_COUNTRY, result.getCountry_list());
                }
                , false);
        //获取国家对应的地区(省级)信息
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getCountryAllList(params), (result) -> {
            notifyObservers(CHECK_AREA_REGION, result.getCountry_area_list());
        }, false);
    }


    //删除地址
    public void deleteAdd(String address_id) {
        // On success this shows a message, posts AddressEvent(false) on the default EventBus for
        // any subscribers, and finishes the activity.
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.delAddress(AppConstants.T, address_id), (result) -> {
            ReminderUtils.showMessage(mActivity.getResources().getString(R.string.personal_address_manager_del));
            EventBus.getDefault().post(new AddressEvent(false));
            mActivity.finish();
        }, true);

    }


    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String mSurname) {
        this.mSurname = mSurname;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getCountry() {
        return mContry;
    }

    public void setCountry(String mContry) {
        this.mContry = mContry;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String mAddress1) {
        this.mAddress1 = mAddress1;
        notifyObservers(CHECK_CAN_INPUT);
    }


    public String getAddress2() {
        return mAddress2;
    }

    /**
     * Address2 is not part of the canInput check, yet it still triggers the recomputation.
     */
    public void setAddress2(String mAddress2) {
        this.mAddress2 = mAddress2;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getState() {
        return mState;
    }

    /**
     * Unlike the other text setters it also fires notifyPropertyChanged, so programmatic changes
     * reach the bound view: the state dialog's choice, or the reset to "" after a new country is
     * picked.
     */
    public void setState(String mState) {
        this.mState = mState;
        notifyPropertyChanged(BR.state);
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getPostcard() {
        return mPostcard;
    }

    public void setPostcard(String mPostcard) {
        this.mPostcard = mPostcard;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
        notifyObservers(CHECK_CAN_INPUT);
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    /**
     * Notifies the binding so views bound to defaultAddress refresh; the activity's toggle
     * listener calls it.
     */
    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
        notifyPropertyChanged(BR.defaultAddress);
    }

    public boolean isCanInput() {
        return canInput;
    }

    /**
     * Drives the bound canInput property; the activity's update() sets it from the required
     * fields.
     */
    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
        notifyPropertyChanged(BR.canInput);
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

}
