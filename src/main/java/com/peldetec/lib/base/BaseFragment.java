/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the binding once, builds the state
 * view, injects @Inject view models, calls start() and returns the binding root. The binding is
 * kept in a field, so later onCreateView calls (for example when the fragment comes back from the
 * back stack) reuse the same view tree and skip both setup and start().
 */
package com.peldetec.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.peldetec.lib.R;
import com.peldetec.lib.base.annotation.InjectHelper;
import com.peldetec.lib.base.annotation.Observer;
import com.peldetec.lib.widget.state.ModeStateView;

public abstract class BaseFragment extends Fragment implements Observer {

    private boolean isShowStateView = true;
    private ModeStateView mModeStateView;
    protected ViewDataBinding mDataBinding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mDataBinding == null) {
            // attachToRoot is false because the fragment manager adds the returned root to
            // container itself.
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // Order matters: the state view must exist before injection, because BaseViewModel's
            // fragment constructor reads getModeStateView().
            initStateView();
            try {
                InjectHelper.initBaseViewModel(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            start();
        }
        return mDataBinding.getRoot();
    }

    /**
     * 设置stateview
     */
    private void initStateView() {
        if (mModeStateView == null && isShowStateView) {
            // Unlike the activity, the toolbar flag comes from searching for tool_bar inside the
            // inflated root.
            mModeStateView = new ModeStateView(mDataBinding.getRoot(),mDataBinding.getRoot().findViewById(R.id.tool_bar) != null);
        }
    }

    /**
     * 是否显示状态view
     */
    public void setShowStateView(boolean showStateView) {
        isShowStateView = showStateView;
    }

    /**
     * 返回状态控制器
     */
    protected ModeStateView getModeStateView() {
        return mModeStateView;
    }


    /**
     * No-op by default; override it to react to notifyObservers from the view model.
     */
    @Override
    public void update(int status, Object content) {
    }


    /**
     * 设置toolbar标题
     */
    protected void setToolTitle(int stringRes) {
        setToolTitle(getString(stringRes));
    }

    /**
     * 设置toolbar标题
     */
    protected void setToolTitle(String string) {
        // Searches only this fragment's root, so a title view in the host activity is left alone;
        // must not be called before onCreateView has set mDataBinding.
        TextView tvTitle = mDataBinding.getRoot().findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(string);
        }
    }


    /**
     * 返回布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 主体逻辑函数
     */
    protected abstract void start();
}
