/*
 * Shows the system messages as a paged pull-to-refresh list, and opens a tapped message in
 * WebActivity. requestMessages posts type "1" and the current page. Its callback merges the
 * returned items into the shared content list and hands that list to the adapter. Refresh,
 * fragmentSelected and onResume each clear the adapter, set page back to 1 and request again.
 * Load-more moves page forward only while it is below totalPages. fragmentSelected and onResume
 * use adapter, so they rely on onViewCreated having already built it.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.SystemMessagesFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.MessageHttpInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 系统消息
 */

public class SystemMessagesFragment extends AbsFragment implements MainActivity.FragmentSelectedListener{
    @BindView(R.id.SpringView)
    SpringView SpringView;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    /**
     * One-based page number sent with each request; read at the moment requestMessages builds its
     * parameters.
     */
    private int page = 1;
    /**
     * Holds the messages gathered across all pages. Item clicks look up positions in this list, so
     * its order must match what the adapter shows.
     */
    List<Messages.MsgPageVOBean.ContentBean> content;
    /**
     * Page count from the last non-empty reply. It stays 0 until then, so a load-more before any
     * reply goes to the "all loaded" branch.
     */
    private int totalPages = 0;
    /**
     * Id of the last tapped message, used only to build the detail address.
     */
    private String msgId;
    SystemMessagesFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 用作加载fragment的布局
        View view = inflater.inflate(R.layout.systemmessages_fragment, container, false);
        //将view和控制器绑定以方便可以使用注解
        ButterKnife.bind(this,view);
        // The list is created once per fragment instance, so it survives the view being inflated
        // again.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpringView.setHeader(new DefaultHeader(getContext()));
        SpringView.setFooter(new DefaultFooter(getContext()));
        // The adapter must exist before initListener, which registers the item click listener on
        // it.
        initAdapter();
        initListener();
    }

    private void initListener() {
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新时
                // Only the adapter is cleared here, not content; the duplicate check in onResponse
                // keeps page 1 from being added twice.
                adapter.clear();
                page = 1;
                requestMessages();
            }

            @Override
            public void onLoadmore() {

                // Example: page 2 with totalPages 3 requests page 3; page 3 with totalPages 3
                // takes the else branch and shows the toast.
                if (page < totalPages) {
                    page = page + 1;
                    requestMessages();
                    //设置停止刷新和加载状态
                    SpringView.onFinishFreshAndLoad();
                } else {
                    // Hands the gathered list back to the adapter, so the rows show everything
                    // fetched so far.
                    adapter.setList_items(content);
                    //设置停止刷新和加载状态
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setOnItemClickListener(new SystemMessagesFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes into content, and the numeric id becomes a string by
                // concatenation.
                msgId = content.get(position).getId() + "";
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The address returned by Config.onServer gets the message id and type 1 appended
                // as query parameters. WebActivity reads it from the "url" extra.
                intent.putExtra("url", Config.onServer("http://api.example/message/message.html?msgId=")+msgId+"&type=1");
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        adapter = new SystemMessagesFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The request is asynchronous; results reach the adapter only through the callback below.
     */
    private void requestMessages() {
        MessageHttpInterface messageInterface = new MessageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns early when the fragment no longer has a context, so no views or toasts
                // are touched.
                if (getContext() == null) return;
                SpringView.onFinishFreshAndLoad();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Messages result, int id) {
                // Stops the refresh and load indicators before the result is looked at, whatever
                // it turns out to be.
                SpringView.onFinishFreshAndLoad();
                // Any exception while reading the result, including a null in the getMsgPageVO
                // chain, is caught below and only printed, so the list stays as it was.
                try {
                    // An empty page shows the placeholder background instead, and leaves
                    // totalPages and the list unchanged.
                    if (result.getMsgPageVO().getContent().size()!=0){

                        totalPages = result.getMsgPageVO().getTotalPages();
                        //防止重复添加
                        for (int i = 0; i < result.getMsgPageVO().getContent().size(); i++) {
                            // Skips items equal to ones already held. Example: content A,B and
                            // reply A,C gives A,B,C.
                            if (!content.contains(result.getMsgPageVO().getContent().get(i))) {
                                content.add(result.getMsgPageVO().getContent().get(i));
                            }
                        }
                        adapter.setList_items(content);
                        adapter.notifyDataSetChanged();
                    }else {
                        spRecycler1.setBackgroundResource(R.mipmap.shuju);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        };
        HttpParam params = new HttpParam();
        params.put("type", "1");
        params.put("page", page + "");
        // HttpUtil.post takes a BaseActivity here, so the host activity must be one.
        HttpUtil.post((BaseActivity) getActivity(), params, messageInterface);
    }

    /**
     * Unlike refresh, this also empties content, so the reply rebuilds the list from nothing
     * instead of merging into it.
     */
    @Override
    public void fragmentSelected() {
        adapter.clear();
        page = 1;
        requestMessages();
        content.clear();
    }
    /**
     * Reloads page 1 every time the fragment resumes; the duplicate check keeps messages already
     * held from appearing twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        page = 1;
        requestMessages();
    }
}
