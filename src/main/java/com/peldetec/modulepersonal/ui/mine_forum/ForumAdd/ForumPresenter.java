/*
 * Runs each forum request through the same pipeline: it takes the Observable from the Model,
 * applies RxSchedulers.applySchedulers with the view's lifecycle provider, and subscribes a
 * BaseObserver tied to the view. On success a non-null result has its content unwrapped and passed
 * to the matching View show method. On failure the message and the network-error flag go to
 * showError. The presenter keeps no per-request state, so calls that overlap each deliver their
 * own result independently. getView() is read when a request starts and again in each callback, so
 * a view has to be attached at both times.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;

import java.util.Map;

public class ForumPresenter extends BasePresenter<ForumContract.Model, ForumContract.View> {
    @Override
    protected ForumContract.Model createModel() {

        // The base class gets its model through this factory, which returns a new ForumModel.
        return new ForumModel();
    }
    public void requestIsssueInfo(Map<String, String> map) {
        // Passing the lifecycle provider into the scheduler transformer links the subscription to
        // the view's lifecycle.
        getModel().getIssueInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> result) {
                // Only the wrapper is null-checked; a null content is passed on to the view
                // unchanged.
                if (result != null) {
                    getView().showIssueInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                // The isNetWorkError flag lets the view treat connection failures differently from
                // other failures.
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestForumlistInfo(Map<String, String> map) {
        // Feeds showforumList with the ForumlistBean taken from the reply.
        getModel().getForumlistInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumlistBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumlistBean> result) {
                if (result != null) {
                    getView().showforumList(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    /**
     * The like request goes through the Model's getfabulousInfo and ends in showfabulousInfo.
     */
    public void requestdFabulousInfo(Map<String, String> map) {
        getModel().getfabulousInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumfabulousInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumfabulousInfo> result) {
                if (result != null) {
                    getView().showfabulousInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestshareSucInfo(Map<String, String> map) {
        // Share-success replies carry no typed payload, so showshareSucInfo receives the raw
        // Object content.
        getModel().getshareSucInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> result) {
                if (result != null) {
                    getView().showshareSucInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestMessageInfo(Map<String, String> map) {
        // Message info is fetched through getForumMessageInfo and shown with showForumMessageInfo.
        getModel().getForumMessageInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumMessageBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumMessageBean> result) {
                if (result != null) {
                    getView().showForumMessageInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestBannerInfo(Map<String, String> map) {
        // Banner data follows the same path and ends in showForumBannerInfo.
        getModel().getForumBannerInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumBannerBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumBannerBean> result) {
                if (result != null) {
                    getView().showForumBannerInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestForumMineInfo(Map<String, String> map) {
        // The user's own post list goes to showForumMineList.
        getModel().getForumMineList(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumMineBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumMineBean> result) {
                if (result != null) {
                    getView().showForumMineList(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestForumDelInfo(Map<String, String> map) {
        // A delete reply is passed to showForumdDel as untyped content.
        getModel().getForumdDel(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> result) {
                if (result != null) {
                    getView().showForumdDel(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestForumCountInfo(Map<String, String> map) {
        // Post counts go to showForumdCount.
        getModel().getForumdCount(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumCountBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumCountBean> result) {
                if (result != null) {
                    getView().showForumdCount(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    /**
     * Publishing a post goes through the Model's getReleasePost, and showReleasePost receives the
     * ForumAddBean reply.
     */
    public void requestForumAddInfo(Map<String, String> map) {
        getModel().getReleasePost(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumAddBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumAddBean> result) {
                if (result != null) {
                    getView().showReleasePost(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }

    public void requestSearchFormGoods(Map<String, String> map) {
        // The goods search shares this pipeline even though the Model sends it to a different
        // service, and it ends in showSearchFormGoodsInfo.
        getModel().getSearchFormGoodsInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<SearchGoodsBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<SearchGoodsBean> result) {
                if (result != null) {
                    getView().showSearchFormGoodsInfo(result.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg, boolean isNetWorkError) {
                // Failures are handled the same way in every request here, so the view gets no
                // indication of which request failed.
                getView().showError(errorMsg, isNetWorkError);
            }
        });
    }
}
