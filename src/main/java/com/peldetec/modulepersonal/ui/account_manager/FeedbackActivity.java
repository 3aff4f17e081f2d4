/*
 * Collects a feedback text, a contact detail and optional pictures, then submits them through
 * PersonPresenter. The picture list starts with one null entry and is handed to FeedBacjImgAdapte,
 * which reports size changes through onChangeListener and supplies the final list when the user
 * submits. On submit, verifyData checks both text fields and the network. It either sends the
 * feedback at once or first uploads the pictures with NetRequest and sends the upload result as
 * the images value. The presenter's showSuggestionFeedBack callback closes the screen; the other
 * PersonContract.View callbacks do nothing here.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.account_manager.adapter.FeedBacjImgAdapte;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonContract;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<PersonPresenter> implements FeedBacjImgAdapte.FeedBackListener, PersonContract.View {
    private SimpleToolBar toolbar;
    private EditText et_link_content;
    private TextView tv_linknum;
    private RecyclerView rv_link_img;
    private EditText et_link_type;
    private FeedBacjImgAdapte feedBackImgAdapte;
    /**
     * The list the adapter is built from; verifyData replaces it with the adapter's getPicPathList
     * result before submitting.
     */
    private List<String> picPathList = new ArrayList<>();
    private TextView tv_commit;
    /**
     * Performs the picture uploads; it is created in initView and released in onDestroy.
     */
    protected NetRequest mNetRequest;
    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        et_link_content = findViewById(R.id.et_link_content);
        tv_linknum = findViewById(R.id.tv_linknum);
        rv_link_img = findViewById(R.id.rv_link_img);
        et_link_type = findViewById(R.id.et_link_type);
        tv_commit = findViewById(R.id.tv_commit);
        initRecyclerView();
        mNetRequest = new NetRequest(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_link_img.setLayoutManager(layoutManager);
        // The list is seeded with a single null entry before the adapter is built from it.
        picPathList.add(null);
        feedBackImgAdapte = new FeedBacjImgAdapte(this, picPathList);
        rv_link_img.setAdapter(feedBackImgAdapte);
        //建议图片部分的监听
        feedBackImgAdapte.setOnFeedBackListener(this);
    }


    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // OnMultiClickListener is used for the submit button so that repeated taps are filtered
        // before a request is sent.
        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                verifyData();
            }
        });
    }

    private void verifyData() {
        String linkContent = et_link_content.getText().toString().trim();
        String linkType = et_link_type.getText().toString().trim();
        // Content is checked before the contact field, so when both are empty only the content
        // message appears.
        if (FormatUtil.isNull(linkContent)) {
            ReminderUtils.showMessage("建议内容不能为空");
            return;
        }
        if (FormatUtil.isNull(linkType)) {
            ReminderUtils.showMessage("联系方式不能为空");
            return;
        }
        picPathList = feedBackImgAdapte.getPicPathList();
        if (NetworkUtils.isConnected(this)) {
            // With no pictures, the request is sent immediately with an empty "images" value.
            if (picPathList.isEmpty()) {
                Map<String, String> params = new ArrayMap<>();
                params.put("t", AppConstants.T);
                params.put("content", linkContent);
                params.put("images", "");
                params.put("contact_information", linkType);
                mPresenter.requestFeedBackData(params);
            } else {
                // With pictures, the request is sent only from the upload callback, and the
                // result's toString() becomes the "images" value; it is never sent if that
                // callback does not fire.
                mNetRequest.uploadMultiFile(picPathList, result -> {
                    String str_result = result.toString();
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("content", linkContent);
                    params.put("images", str_result);
                    params.put("contact_information", linkType);
                    mPresenter.requestFeedBackData(params);
                });
            }
        } else {
            // Nothing is sent or uploaded while the device is offline; only the no-network message
            // is shown.
            ReminderUtils.showMessage(R.string.no_net);
        }
    }

    @Override
    public void showError(String msg, boolean b) {
        ReminderUtils.showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request helper is released after the base activity's own teardown has run.
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    @Override
    public void onChangeListener(int size) {
        // The adapter reports the current picture count, shown out of three; for example, a size
        // of 2 displays "2/3".
        tv_linknum.setText(size + "/3");
    }

    @Override
    public void showEmailBindOauth(ThirdLoginInfo thirdLoginInfo) {

    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {

    }

    @Override
    public void showNickName(Object data) {

    }

    @Override
    public void showSuggestionFeedBack(Object data) {
        // Called after the presenter's feedback request completes, and simply closes the screen.
        finish();
    }

    @Override
    public void showPortrait(Object data) {

    }

    @Override
    public void showUnBindOauth(Object data) {

    }

    @Override
    public void showCounty(Object data) {

    }

    @Override
    public void showSex(Object data) {

    }

    @Override
    public void showBirthday(Object data) {

    }
}
