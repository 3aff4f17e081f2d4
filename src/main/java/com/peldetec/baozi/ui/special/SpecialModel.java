/*
 * Loads a topic's goods page by page into one list behind a GoodsAdapter and reports progress to
 * its activity through notifyObservers codes. initGetGoods starts again at page 1, and
 * requestGetGoods fetches page mPage with eight goods per page. Each reply goes to initData, which
 * either replaces or extends the list and may move the page forward.
 */
package com.peldetec.baozi.ui.special;

import android.support.annotation.NonNull;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.adapter.GoodsAdapter;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.app.TopicBean;
import com.peldetec.libdata.net.ServiceInject;

import java.util.List;

public class SpecialModel extends BaseViewModel {

    public static final int GET_DATA_SUCCESS = 1;

    public static final int FINISH_REFRESH = 2;

    public static final int FINISH_LOAD_MORE = 3;

    private String mTopicId;

    private List<GoodsBean> mGoodsBeanList;

    private GoodsAdapter mGoodsAdapter;

    /**
     * Next page to request. It starts at 1 and rises only when a page returns goods.
     */
    private int mPage = 1;

    private String mCoverImg;

    public SpecialModel(@NonNull BaseActivity activity) {
        super(activity);
    }

    public void setTopicId(String topicId) {
        mTopicId = topicId;
    }

    public void initGetGoods() {
        mPage = 1;
        requestGetGoods();
    }

    public void requestGetGoods() {
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.getTopicBean("2", mTopicId, mPage, 8), data -> {
            initData(data);
        }, false);
    }

    private void initData(TopicBean bean) {
        List<GoodsBean> beanList = bean.getGoods();
        if (mPage == 1) {
            mGoodsBeanList = beanList;
            initAdapterAndBanner(bean);
        } else {
            mGoodsBeanList.addAll(beanList);
        }
        // Worked case: page 1 returns 8 goods, so mPage becomes 2. If page 2 returns none, mPage
        // stays at 2 and the next load-more asks for page 2 again.
        if (!beanList.isEmpty()) {
            mPage++;
        }
        // This runs after initAdapterAndBanner so the adapter exists on the first reply.
        // FINISH_LOAD_MORE is sent after every reply, the first page included.
        mGoodsAdapter.notifyDataSetChanged();
        notifyObservers(FINISH_LOAD_MORE, bean);
    }

    private void initAdapterAndBanner(TopicBean bean) {
        // The first reply builds the adapter over the reply's goods, takes the first image as the
        // cover and signals GET_DATA_SUCCESS. A later page 1 swaps in the new list and signals
        // FINISH_REFRESH.
        if (mGoodsAdapter == null) {
            // 44 is the generated data-binding id of the goods item variable
            mGoodsAdapter = new GoodsAdapter(bean.getGoods(), R.layout.item_goods, 44, mActivity);
            List<String> coverList = bean.getImages();
            if (coverList != null && coverList.size() > 0) {
                setCoverImg(coverList.get(0));
            }
            notifyObservers(GET_DATA_SUCCESS, bean);
        } else {
            mGoodsAdapter.setListData(mGoodsBeanList);
            notifyObservers(FINISH_REFRESH);
        }
    }

    public String getCoverImg() {
        return mCoverImg;
    }

    public void setCoverImg(String coverImg) {
        mCoverImg = coverImg;
    }

    public BaseAdapter<GoodsBean> getGoodsAdapter() {
        return mGoodsAdapter;
    }
}
