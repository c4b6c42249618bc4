/*
 * Shows the logged-in user's list of order forms, loaded from the server when the screen is
 * created. onCreate inflates the layout, binds the view fields, wires the title bar's back button
 * and then posts the user id. The response callback either hands the order list to HuiKuanAdapter
 * for the ListView or, when the list is empty, swaps in a background image and hides the header
 * rows.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.HuiKuanAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.HuiKuanPlanHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import okhttp3.Call;

public class MingXiActivity extends BaseActivity
{
    @BindView(R.id.header)
    AutoRelativeLayout header;
    @BindView(R.id.ly1)
    AutoLinearLayout ly1;
    @BindView(R.id.linnearlayout)
    AutoLinearLayout linnearlayout;
    @BindView(R.id.huikuanmylistview)
    ListView huikuanmylistview;
    @BindView(R.id.titleBar_huikuanjihua)
    CommonTitleBar     titleBarHuikuanjihua;
    /**
     * Built again on each non-empty response and set on huikuanmylistview; it is null until the
     * first such response.
     */
    HuiKuanAdapter     adapter;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_mingxi );
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It also has to come before initListener and the request, since both use the
        // bound fields.
        ButterKnife.bind( this );
        initListener();
        requestHuiKuan();
    }

    private void requestHuiKuan() {
        HuiKuanPlanHttpInterface huiKuanPlanHttpInterface = new HuiKuanPlanHttpInterface() {
            @Override
            public void onError( Call call, Exception e, int id ) {

            }

            @Override
            public void onResponse( BaseResultBody baseResult, HuiKuanPlanBean result, int id ) {
                // A non-empty list fills the ListView. With zero entries, the container shows the
                // R.mipmap.shuju image instead, and ly1 and header become INVISIBLE, so they still
                // keep their space in the layout.
                if (result.getOrderFormVOs().size()!=0) {
                    initHuiKuan(result);
                }else {
                    linnearlayout.setBackgroundResource( R.mipmap.shuju );
                    ly1.setVisibility( View.INVISIBLE );
                    header.setVisibility( View.INVISIBLE );
                }
            }
        };
        HttpParam params = new HttpParam();
        // Only the user id is sent, and the result is handled by the callback built above.
        params.put( "userId", UserUtil.getLoginedUserId() );
        HttpUtil.post( this, params, huiKuanPlanHttpInterface );
    }

    private void initHuiKuan(HuiKuanPlanBean result) {
        adapter = new HuiKuanAdapter(result.getOrderFormVOs(),this);
        huikuanmylistview.setAdapter( adapter );
    }

    private void initListener() {
        titleBarHuikuanjihua.setLeftBtnOnclickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
    }
}
