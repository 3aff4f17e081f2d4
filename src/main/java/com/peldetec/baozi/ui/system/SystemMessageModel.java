/*
 * Fetches system messages page by page, keeps the gathered list and the adapter that shows it, and
 * reports progress to observers with event codes. getFirstPageData restarts at page one,
 * requestGetMessage fetches the current page, and disposeData either replaces the list or extends
 * it.
 */
package com.peldetec.baozi.ui.system;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.SystemMessageAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.bean.app.SystemMessageListBean;
import com.peldetec.libdata.net.ServiceInject;

import java.util.List;

public class SystemMessageModel extends BaseViewModel {

    /**
     * Next page to request; it starts at 1 and grows only when a response brings messages.
     */
    private int page = 1;
    private List<SystemMessageListBean.MessageBean> mMessageBeanList;

    private SystemMessageAdapter mSystemMessageAdapter;

    public static final int GET_DATA_SUCCESS = 1;
    public static final int FINISH_REFRESH = 2;
    public static final int FINISH_LOAD_MORE = 3;

    public SystemMessageModel(BaseActivity activity) {
        super(activity);
    }

    public void getFirstPageData(){
        page = 1;
        requestGetMessage();
    }

    public void requestGetMessage(){
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.getSystemMessage("2", page, 15),
                                    bean -> disposeData(bean), false);
    }

    /**
     * Worked example: page 1 returns 15 messages, which replace the list, and page moves to 2. A
     * load-more then returns 15 more, the list grows to 30 and page becomes 3. A later empty
     * response leaves page at 3, so the next load-more asks for page 3 again.
     */
    private void disposeData(SystemMessageListBean bean){
        List<SystemMessageListBean.MessageBean> message = bean.getMessage();
        if(page == 1){
            mMessageBeanList = message;
            initAdapter(message);
        }else {
            mMessageBeanList.addAll(message);
            initAdapter(mMessageBeanList);
            notifyObservers(FINISH_LOAD_MORE);
            }
        if(!message.isEmpty()) ++page;
    }

    /**
     * The first call creates the adapter and sends GET_DATA_SUCCESS. Later calls refill the
     * existing adapter with mMessageBeanList and send FINISH_REFRESH.
     */
    private void initAdapter(List<SystemMessageListBean.MessageBean> list){
        if(mSystemMessageAdapter == null){
            mSystemMessageAdapter = new SystemMessageAdapter(mMessageBeanList,R.layout.item_system_message, 9);
            notifyObservers(GET_DATA_SUCCESS, list);
        }else {
            mSystemMessageAdapter.setListData(mMessageBeanList);
            mSystemMessageAdapter.notifyDataSetChanged();
            notifyObservers(FINISH_REFRESH, list);
        }

    }

    public SystemMessageAdapter getSystemMessageAdapter(){
        return mSystemMessageAdapter;
    }
}
