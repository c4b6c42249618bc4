/*
 * Message center screen showing a paged list of messages in a SuperRecyclerView. The paging base
 * class asks this activity for the request parameters of each page, for the recycler view and for
 * the HTTP callback. It hands results back through setAllData and addData, which push them into
 * MessageCenterAdapter. onCreate must bind the views and attach the layout manager and adapter
 * first, because setAllData and addData dereference the adapter directly.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BasePagingPagerListRecyclerViewActivity;
import com.belvifen.kqjr.adapter.MessageCenterAdapter;
import com.belvifen.kqjr.bean.Message;
import com.belvifen.kqjr.bean.valueobject.MessageItem;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.httpinterface.MessageCenterHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BasePagingPagerListRecyclerViewActivity<Message,MessageItem> {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    MessageCenterAdapter adapter;
    /**
     * Number of items requested per page, sent as the "size" parameter.
     */
    public static final int PageSize = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_message_center);
        ButterKnife.bind(this);
        // initView sets the layout manager before initAdapter attaches the adapter.
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MessageCenterAdapter(this);
        spRecycler.setAdapter(adapter);
    }

    private void initView(){
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public HttpParam buildParam(int page) {
        // Example: page 2 yields page "2" and size "20" as strings, plus userId; access_token is
        // added only when a logged-in user exists.
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("page", "" + page);
        map.put("size", ""+PageSize);
        if (UserUtil.getLoginedUser() != null) {
            //如果用户登录过 就加入请求参数
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        return map;
    }

    @Override
    public SuperRecyclerView getSuperRecyclerView() {
        return spRecycler;
    }

    @Override
    protected HttpListResultInterfaceCallBack<Message, MessageItem> getHttpInterfaceCallBack() {
        // A new callback object is created on each call.
        return new MessageCenterHttpInterface();
    }

    @Override
    public void setAllData(List<MessageItem> result) {
        // Hands the full list to setMessages, then redraws the whole list.
        adapter.setMessages(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<MessageItem> result) {
        // Passes a further page to addMessage and redraws the whole list, not just the added
        // range.
        adapter.addMessage(result);
        adapter.notifyDataSetChanged();
    }
}
