/*
 * Home tab screen. Once the views are bound it wires the click targets, the pull-to-refresh and
 * the banner indicator, then requests the home data. The same request runs again on each pull and
 * each time the tab is selected. A successful response rebuilds the product list adapter and the
 * looping banner: one inflated image view per banner entry, with a dot indicator kept in step with
 * the pager. The three fixed entries (invite, safety page and newcomer zone) share one click
 * listener that dispatches on the view id.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.util.FrescoHelper;
import com.norlario.loopviews.LoopViewPager;
import com.norlario.loopviews.listener.OnItemSelectedListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.InviteActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.HomeFragmentAdapter;
import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.HomeHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.view.MyListview;
import com.belvifen.kqjr.widget.LinePointView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {
    @BindView(R.id.anquanbaozhang)
    AutoRelativeLayout anquanbaozhang;
    @BindView(R.id.yaoqing)
    AutoRelativeLayout yaoqing;
    @BindView(R.id.mylistview)
    MyListview mylistview;
    @BindView(R.id.txt_home_center_tag)
    TextView txt_home_center_tag;
    @BindView(R.id.viewPager_banner)
    LoopViewPager viewPagerBanner;
    @BindView(R.id.linePointView)
    LinePointView linePointView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear_newerzone)
    AutoLinearLayout xinshou;
    HomeFragmentAdapter homeadapter;

    private FragmentTransaction ft;
    private FragmentManager manager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FragmentManager is taken once at creation and kept in a field.
        manager = getFragmentManager();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root0_home, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are set before requestHome so the banner indicator and the refresh control
        // are ready before the response fills them.
        initListener();
        requestHome();
    }

    private void initListener() {
        // Html.fromHtml renders the text after the font tag in red, next to the plain label.
        txt_home_center_tag.setText(Html.fromHtml("新手专区   <font color='#fe4446'>从这里开始"));
        anquanbaozhang.setOnClickListener(limitClickOnClickListener);
        xinshou.setOnClickListener(limitClickOnClickListener);
        yaoqing.setOnClickListener(limitClickOnClickListener);
        // Returning true marks every touch on the list as consumed, so the list's own touch
        // handling does not run for these events.
        mylistview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                }
                return true;
            }
        });
        // A pull re-sends the request and hides the spinner right away instead of waiting for the
        // response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHome();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewPagerBanner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void selected(int i, View view) {
                // The null check guards against the indicator view being gone when the pager
                // reports a selection.
                if (linePointView != null) {
                    linePointView.setSelected(i);
                }
            }
        });
    }



    /**
     * 点击事件
     */
    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
                case R.id.yaoqing:
                    // The invite screen opens only for a logged-in user. Everyone else just sees a
                    // toast.
                    if (UserUtil.isLogined()) {
                        startActivity(new Intent(getContext(), InviteActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.anquanbaozhang:
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", Config.onServer("http://api-static.example/carousel/app/safe.html"));
                    startActivity(intent);
                    break;
                case R.id.linear_newerzone:
                    startActivity(new Intent(getContext(), NewerZoneActivity.class));
                    break;
            }
        }

    };

    @Override
    public void fragmentSelected() {
        requestHome();
    }

    /**
     * Posts an empty parameter map to the home endpoint. On a response it updates both the product
     * list and the banner.
     */
    public void requestHome(){
        try {
            UserUtil.getLoginedUserId();
        }catch (Exception e){

        }


        HttpParam map=new HttpParam();
        HomeHttpInterface home = new HomeHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult,Home result, int id) {

                // The product list and banner are updated only when the base result passes
                // ResultCheckUtil and the body is non-null. Every other path, including a
                // transport error, shows the same connection-error toast.
                if (ResultCheckUtil.check(getContext(), baseResult)) {
                    if (result != null) {
                        invateProductView(result);
                        invateBanner(result);
                    } else {
                        Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                }
            }

        };

        HttpUtil.post((BaseActivity)getActivity(),map,home);
    }

    /**
     * A new adapter is built from each response and replaces the previous one. If there is no
     * product list, the old adapter stays and the user is asked to refresh.
     */
    private void invateProductView(Home home) {
        if (home.getProductVOs() != null) {
            homeadapter = new HomeFragmentAdapter(home.getProductVOs(),getActivity());
            mylistview.setAdapter(homeadapter);
        } else {
            Toast.makeText(getActivity(), "请刷新页面", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Each banner entry becomes its own inflated view with its image loaded by Fresco.
     */
    private void invateBanner(Home home) {
        //更新轮播图
        if (home.getBannerVOs() != null) {
            final List<View> list = new ArrayList<>();
            for (int i = 0; i < home.getBannerVOs().size(); i++) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.item_image_banner, null);
                SimpleDraweeView sd_image = (SimpleDraweeView) v.findViewById(R.id.sd_image);
                FrescoHelper.loadImage(sd_image, Uri.parse(ImageUrlLinkUtil.addWithUrl(home.getBannerVOs().get(i).getPath())));
                // The URL is copied into a final local so the click listener below can capture
                // this entry's own value.
                final String url = home.getBannerVOs().get(i).getRedirectUrl();//地址
                v.setOnClickListener(new LimitOnClickListener() {
                    @Override
                    public void onLimitClick(View v) {
                        //有跳转地址时用WebView打开
                        if (!TextUtils.isEmpty(url) && !"#".equals(url)) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", url);
                            getContext().startActivity(intent);
                        }
                    }
                });
                list.add(v);
            }
            //这个是那个小点加载的位置和布局
            linePointView.setPadding(4);
            linePointView.build(list.size());
            viewPagerBanner.setViewList(list);
            // 设置自动轮播
            viewPagerBanner.setAutoChange(true);
            viewPagerBanner.setBackgroundColor(Color.TRANSPARENT);
        }
        // The placeholder image is shown when the pager has no views, either a null list or an
        // empty one. If the response held no banners, the pager keeps whatever views it had
        // before.
        if (viewPagerBanner.getViewList() == null) {//没数据
            viewPagerBanner.setBackgroundResource(R.mipmap.image_banner_null);
        } else if (viewPagerBanner.getViewList().size() == 0){
            viewPagerBanner.setBackgroundResource(R.mipmap.image_banner_null);
        }

    }

}
