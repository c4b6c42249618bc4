/*
 * Shows the signed-in user's type 2 messages in a pull-to-refresh list that is loaded page by page
 * from the server. Refresh, resume and tab selection reset page to 1 and request again, while
 * load-more moves to the next page only while page is below totalPages. Each response adds its new
 * items to the shared content list and hands that list to the adapter. A click reads the message
 * at that position from content and opens its page in WebActivity. onViewCreated must build the
 * adapter before initListener runs.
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
import com.belvifen.kqjr.adapter.PersonalMessagesFragmentAdapter;
import com.belvifen.kqjr.adapter.SystemMessagesFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.MessageHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * fragmentSelected comes from MainActivity.FragmentSelectedListener and, as its own comment says,
 * runs when the bottom tab is selected.
 */
public class PersonalMessagesFragment extends AbsFragment  implements MainActivity.FragmentSelectedListener{
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;//RecyclerView
    @BindView(R.id.SpringView)
    SpringView SpringView;//SpringView
    /**
     * Starts at 1 and is sent as the page parameter; refresh, resume and tab selection set it back
     * to 1.
     */
    private int page=1;//页码
    List<Messages.MsgPageVOBean.ContentBean> content;//MsgPageVOBean的content
    /**
     * Stays 0 until a non-empty response arrives, so a load-more before that goes to the "all
     * loaded" branch because 1 < 0 is false.
     */
    private int totalPages=0;//总页数
    private String contentDetail;
    private String msgId;//消息的ID

    PersonalMessagesFragmentAdapter adapter;

    @Nullable
    @Override
    /**
     * 布局的加载
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personalmessages_fragment, container, false);
        ButterKnife.bind(this, view);

        // Created only when null, so loaded items outlive a re-inflated view.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }

    @Override
    /**
     *初始化
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initAdapter has to run before initListener, which sets the click listener on the
        // adapter.
        super.onViewCreated(view, savedInstanceState);
        //设置header
        SpringView.setHeader(new DefaultHeader(getContext()));
        //设置footer
        SpringView.setFooter(new DefaultFooter(getContext()));
        //初始化RecyclerView
        initAdapter();
        //设置listener
        initListener();
    }

    /**
     * 设置刷新、加载更多和条目点击的监听
     */
    private void initListener() {
        //刷新
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新内容，page置1，再次加载
                adapter.clear();
                page=1;
                //请求网络获取数据
                requestMessages();
            }
            @Override
            public void onLoadmore() {
                //加载更多，判断page是否小于总pages，否则停止加载
                if(page<totalPages) {
                    // With totalPages 3 and page 2, page becomes 3 and is requested; the next
                    // load-more then shows the "all loaded" toast.
                    page=page+1;
                    //请求网络获取数据
                    requestMessages();
                    SpringView.onFinishFreshAndLoad();
                }else {
                    adapter.setList_items(content);
                    SpringView.onFinishFreshAndLoad();//通知加载更多结束
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //RecyclerView  Item点击事件
        adapter.setOnItemClickListener(new SystemMessagesFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id comes from content at the clicked position, so content must be in the
                // same order as the adapter's rows.
                msgId = content.get(position).getId()+"";//被点击消息的id
                Intent intent = new Intent(getContext(), WebActivity.class);
                // Config.onServer gets the base address, and the message id and type=2 are
                // appended after it.
                intent.putExtra("url", Config.onServer("http://api-static.example/message/message.html?msgId=") + msgId + "&type=2");
                startActivity(intent);
            }
        });
    }

    //RecyclerView的初始化
    private void initAdapter() {
        adapter = new PersonalMessagesFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 请求网络
     */
    private void requestMessages(){
        MessageHttpInterface messageInterface = new MessageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {//网络异常
                // Stops when the fragment has no context, since the toast needs one.
                if (getContext() == null) return;
                SpringView.onFinishFreshAndLoad();
                Toast.makeText(PersonalMessagesFragment.this.getContext(),"网络状态不好，请检查网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Messages result, int id) {
                SpringView.onFinishFreshAndLoad();//停止刷新
                try {
                    // An empty page shows a background image instead; any exception in this block,
                    // such as a missing MsgPageVO, is printed and the list is left as it was.
                    if (result.getMsgPageVO().getContent().size() != 0 ) {

                        totalPages = result.getMsgPageVO().getTotalPages();//得到总页数
                        for (int i=0;i<result.getMsgPageVO().getContent().size();i++){
                            // contains uses ContentBean's equals, so items already in content, for
                            // example from page 1 loaded again on resume, are not added twice.
                            if (!(content.contains(result.getMsgPageVO().getContent().get(i))) ) {//判断内容是否是已经存在了，不存在则加载，减少重复加载
                                content.add(result.getMsgPageVO().getContent().get(i));
                            }
                        }
                        adapter.setList_items(content);
                        adapter.notifyDataSetChanged();

                    } else {//返回数据为空时显示的背景
                        spRecycler1.setBackgroundResource(R.mipmap.shuju);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        //创建网络访问需要的传参
        HttpParam params = new HttpParam();
        // Parameters sent are the logged-in user id, type "2" and the current page as a string.
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("type","2");
        params.put("page",page+"");
        // The host activity must be a BaseActivity or this cast throws a ClassCastException.
        HttpUtil.post((BaseActivity) getActivity(), params, messageInterface);//POST方式请求网络，自定义的HttpUtil
    }

    /**
     *底部导航栏选中时调用
     */
    @Override
    public void fragmentSelected() {
        // Unlike onRefresh and onResume, this also empties content, so the list is rebuilt from
        // the reply.
        adapter.clear();
        page=1;
        requestMessages();
        content.clear();
    }

    @Override
    /**
     *加载时发生
     */
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes; content is kept, so only items not already in it
        // are added.
        adapter.clear();
        page = 1;
        requestMessages();
    }
}
