// Stand-in for the Qiyu chat fragment: shows the local session's messages above the host's menu view.
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

public class ServiceMessageFragment extends Fragment {
    private static boolean showing;
    private String title;
    private ConsultSource source;
    private View menuView;
    private LinearLayout messages;

    public static ServiceMessageFragment newInstance(String title, ConsultSource source, View menuView) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.title = title;
        fragment.source = source;
        fragment.menuView = menuView;
        return fragment;
    }

    public static boolean isShowing() {
        return showing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the SDK's chat screen, this view has no input bar or message bubbles: it shows
        // one text line per message under a header, with the host's menu view at the bottom.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(inflater.getContext());
        header.setText(source != null && source.sourceTitle != null ? source.sourceTitle : title);
        root.addView(header);
        ScrollView scroll = new ScrollView(inflater.getContext());
        messages = new LinearLayout(inflater.getContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (menuView != null) {
            if (menuView.getParent() instanceof ViewGroup) {
                ((ViewGroup) menuView.getParent()).removeView(menuView);
            }
            root.addView(menuView);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showing = true;
        MessageService.setOnChange(new Runnable() {
            @Override
            public void run() {
                if (messages != null) {
                    messages.post(ServiceMessageFragment.this::showSession);
                }
            }
        });
        showSession();
        Unicorn.setUnreadCount(0);
    }

    @Override
    public void onPause() {
        showing = false;
        MessageService.setOnChange(null);
        super.onPause();
    }

    private void showSession() {
        if (messages == null) {
            return;
        }
        messages.removeAllViews();
        for (UnicornMessage message : MessageService.getSession()) {
            TextView line = new TextView(messages.getContext());
            line.setText(message.toString());
            messages.addView(line);
        }
    }
}
