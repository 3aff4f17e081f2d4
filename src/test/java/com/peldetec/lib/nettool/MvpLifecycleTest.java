/*
 * Builds a minimal BaseActivity whose presenter creates a TestModel and, in initData, subscribes
 * to a PublishSubject through the presenter's lifecycle transformer. The activity logs each init
 * hook it receives. After setup the test checks the hook order, that the presenter holds the
 * activity as its view, and that the subscription is live. It then drives the activity through to
 * destroy and checks that the view is cleared, the model's onDestroy has run and the subscription
 * is gone.
 */
package com.peldetec.lib.nettool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.mvp.IView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/** An MVP screen runs its hooks with the presenter attached, and detaches it on destroy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MvpLifecycleTest {

    static class TestModel extends BaseModel {
        /**
         * Set by onDestroy, so the test can tell that the presenter's teardown reached the model.
         */
        boolean destroyed;

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }

    static class TestPresenter extends BasePresenter<TestModel, IView> {
        /**
         * Nothing ever emits on or completes this subject, so only disposal removes its observer,
         * and hasObservers shows whether the subscription is still alive.
         */
        final PublishSubject<String> pending = PublishSubject.create();

        @Override
        protected TestModel createModel() {
            return new TestModel();
        }

        IView view() {
            return getView();
        }

        TestModel model() {
            return getModel();
        }

        @SuppressWarnings("unchecked")
        void request() {
            // The raw lifecycle transformer is what ties this subscription to the screen, and it
            // needs the unchecked suppression.
            pending.compose(getLifecycleProvider()).subscribe();
        }
    }

    /**
     * Public and static so that Robolectric can create the activity by reflection.
     */
    public static class TestActivity extends BaseActivity<TestPresenter> {
        final List<String> calls = new ArrayList<>();
        TestModel model;

        TestPresenter presenter() {
            return mPresenter;
        }

        @Override
        protected int getLayoutId() {
            // A framework layout is used, so the screen needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected TestPresenter createPresenter() {
            return new TestPresenter();
        }

        @Override
        protected void initView() {
            calls.add("initView");
            // The model is kept on the activity so the test can still reach it after destroy, when
            // the presenter's references may be gone.
            model = mPresenter.model();
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void initData() {
            calls.add("initData");
            // The subscription is made in initData, so it exists once setup returns.
            mPresenter.request();
        }
    }

    @Test
    public void hooksRunAttachedAndPresenterDetachesOnDestroy() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        TestPresenter presenter = activity.presenter();

        assertEquals(3, activity.calls.size());
        assertEquals("initView", activity.calls.get(0));
        // initData runs before initListener, which is the order BaseActivity calls them in.
        assertEquals("initData", activity.calls.get(1));
        assertEquals("initListener", activity.calls.get(2));
        assertSame(activity, presenter.view());
        assertTrue(presenter.pending.hasObservers());

        // Steps through pause and stop before destroy, in the same order a real screen closes.
        controller.pause().stop().destroy();
        assertNull(presenter.view());
        assertTrue(activity.model.destroyed);
        assertFalse("request not disposed", presenter.pending.hasObservers());
    }
}
