/*
 * Shows the logged-in user's withdrawal history as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped entry. onCreate binds the views, builds the
 * adapter, installs the listeners and requests page 1. Each request posts userId and the current
 * page. The response callback merges the new entries into the shared content list and pushes that
 * list to the adapter. The page and totalPages fields drive paging: refresh resets page to 1, and
 * load-more advances page only while it is below the server's totalPages.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.WithdrawRecordActivityAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.WithdrawRecordHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView SpringView;
    /**
     * Accumulates every entry received across all pages; item clicks index into this list, and
     * duplicates are filtered by equals before adding.
     */
    List<WithdrawRecord.UserWithdrawalVOPageBean.ContentBean> content;
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    WithdrawRecordActivityAdapter adapter;
    /**
     * 1-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so load-more
     * before that never advances page.
     */
    private int totalPages = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawrecord);
        ButterKnife.bind(this);
        if (content == null) {
            content = new ArrayList<>();
        }
        SpringView.setHeader(new DefaultHeader(this));
        SpringView.setFooter(new DefaultFooter(this));
        // initAdapter has to come before initListener, because initListener registers the item
        // click listener on the adapter.
        initAdapter();
        initListener();
        requestWithdrawRecord();
    }

    private void initAdapter() {
        adapter = new WithdrawRecordActivityAdapter(this);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the adapter's items, which after the first response are content
                // itself, and restarts at page 1.
                adapter.clear();
                page = 1;
                requestWithdrawRecord();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3 and page 2, load-more sets page to 3 and requests it.
                // At page 3, the else branch only re-sets the existing list and shows a toast
                // saying everything is loaded.
                if (page < totalPages) {
                    page++;
                    requestWithdrawRecord();
                    SpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(content);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(WithdrawRecordActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });

        adapter.setOnItemClickListener(new WithdrawRecordActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WithdrawRecordActivity.this, WithdrawRecordDetailActivity.class);
                // The tapped entry travels to WithdrawRecordDetailActivity through the intent, and
                // the detail screen reads it back with getIntentJsonObject as the same ContentBean
                // type.
                intent = putJsonDataToIntent(content.get(position), intent);
                startActivity(intent);
            }
        });
    }

    private void requestWithdrawRecord() {
        WithdrawRecordHttpInterface withdrawrecordInterface = new WithdrawRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only ends the refresh and shows a toast asking the user to
                // check the network; content and the adapter are left untouched.
                SpringView.onFinishFreshAndLoad();
                Toast.makeText(WithdrawRecordActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, WithdrawRecord result, int id) {
                SpringView.onFinishFreshAndLoad();
                try {
                    // A totalPages of 0 means the user has no records, so the list shows an
                    // empty-state background image instead of the plain light grey one.
                    if (result.getUserWithdrawalVOPage().getTotalPages() == 0) {
                        spRecycler1.setBackgroundResource(R.mipmap.shuju);
                    } else {
                        spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    totalPages = result.getUserWithdrawalVOPage().getTotalPages();
                    for (int i = 0; i < result.getUserWithdrawalVOPage().getContent().size(); i++) {
                        // contains relies on ContentBean equality, so an entry returned again, for
                        // instance after a refresh, is added only once.
                        if (!content.contains(result.getUserWithdrawalVOPage().getContent().get(i))) {
                                content.add(result.getUserWithdrawalVOPage().getContent().get(i));
                        }
                    }
                    // The whole accumulated list is handed over on every response, and
                    // notifyDataSetChanged then redraws all rows.
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        // The page number is sent as a string, e.g. page 2 becomes "2".
        params.put("page", page + "");
        HttpUtil.post(WithdrawRecordActivity.this, params, withdrawrecordInterface);
    }

}
