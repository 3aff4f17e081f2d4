/*
 * Receives WeChat Pay results and turns them into EventBus events. onCreate and onNewIntent each
 * build an IWXAPI and pass the activity's intent to handleIntent, which calls onResp back with the
 * result.
 */
package com.peldetec.baozi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.event.ScuessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 * */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled; other response types, and errCodes other than 0, -1 and
		// -2, leave the activity open with nothing posted.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			//判断支付结果
			if(resp.errCode==0){
				// Event code 5 is posted only for errCode 0, the SDK's success code.
				EventBus.getDefault().post(new ScuessEvent(5));
				finish();//成功
			}else if(resp.errCode==-1){
				//失败 提示一下
				ReminderUtils.showMessage(getResources().getString(R.string.pay_dialog_pay_cancle));
				// The SDK's general error (-1) shares the cancel text and event code 6 with a user
				// cancel (-2), so listeners cannot tell the two apart.
				EventBus.getDefault().post(new ScuessEvent(6));
				finish();
			}else if(resp.errCode==-2){
				ReminderUtils.showMessage(getResources().getString(R.string.pay_dialog_pay_cancle));
				EventBus.getDefault().post(new ScuessEvent(6));
				finish();
			}
		}
	}
}
