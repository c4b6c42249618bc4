/*
 * Lists order records in a RecyclerView, one row per OrderFormVO. Each row shows the product's
 * name and rate when a product is present, plus amounts formatted by ProductUtil and dates passed
 * through StringUtil.cutTimeOfDate. Each bind first blanks all seven fields with resetData and
 * then fills them with invateData, so a value a record lacks shows empty instead of a recycled
 * row's text. Tapping a row opens AssetsRecordActivity with the record id as "orderFormId".
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.AssetsRecordActivity;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单
 */
public class AssetsReportAdapter extends RecyclerView.Adapter<AssetsReportAdapter.Holder> {
    List<OrderFormVO> list=new ArrayList<>();
    Context context;

    public AssetsReportAdapter(Context context){
        this.context=context;
    }

    @Override
    public AssetsReportAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssetsReportAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_asset_detail_honour_not,null));
    }

    @Override
    public void onBindViewHolder(AssetsReportAdapter.Holder holder,final int position) {
        // A new listener is set on every bind, replacing the previous one and capturing this
        // bind's position. The record at that index is read only when the row is tapped.
        holder.itemView.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                //跳转订单详情
                Intent intent=new Intent(context, AssetsRecordActivity.class);
                // If reading the id throws, the exception is swallowed and the activity still
                // starts, just without the orderFormId extra.
                try{
                    intent.putExtra("orderFormId",list.get(position).getId());
                }catch(Exception e){}
                context.startActivity(intent);
            }
        });
        //重置
        resetData(holder);
        //数据填充
        invateData(holder,position);
    }

    /**
     * 重置textview
     * * */
    private void resetData(Holder holder){
        InfoSetHelper.setText(holder.fragmentAssetDetailNumber,"");
        InfoSetHelper.setText(holder.fragmentAssetDetailPercentage,"");
        InfoSetHelper.setText(holder.fragmentAssetDetailMymoney,"");
        InfoSetHelper.setText(holder.fragmentAssetDetailPrincipal,"");
        InfoSetHelper.setText(holder.fragmentAssetDetailProfit,"");
        InfoSetHelper.setText(holder.fragmentAssetDetailBuytime,"");
        InfoSetHelper.setText(holder.fragmentAssetDetailPaytime,"");
    }
    /**
     * 填充信息
     * */
    private void invateData(Holder holder,int position){
        //VO:产品
        ProductVO productVO=list.get(position).getProductVO();
        // Without a product, the name and rate views keep the empty text that resetData set.
        if (productVO != null){
            //产品名称
            InfoSetHelper.setText(holder.fragmentAssetDetailNumber,productVO.getName());
            //日化收益率
            InfoSetHelper.setText(holder.fragmentAssetDetailPercentage, ProductUtil.displayRate(productVO.getRate()));
        }
        //回款金额
        InfoSetHelper.setText(holder.fragmentAssetDetailMymoney, ProductUtil.displayAmount(list.get(position).getOrderAmount()));
        //投资本金
        InfoSetHelper.setText(holder.fragmentAssetDetailPrincipal,ProductUtil.displayAmount(list.get(position).getTotalAmount()));
        //累计收益
        InfoSetHelper.setText(holder.fragmentAssetDetailProfit, ProductUtil.displayAmount(list.get(position).getProfit()));
        //购买时间
        InfoSetHelper.setText(holder.fragmentAssetDetailBuytime, StringUtil.cutTimeOfDate(list.get(position).getCreateTime()));
        //兑付日期
        InfoSetHelper.setText(holder.fragmentAssetDetailPaytime, StringUtil.cutTimeOfDate(list.get(position).getProfitEndTime()));
    }

    /**
     * 设置集合
     * * */
    public void setList(List<OrderFormVO> list){
        if (list != null){
            this.list = list;
            // A null argument is ignored and the current rows stay. Otherwise the caller's list
            // object replaces the reference and the whole list is redrawn.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list last accepted by setList, or 0 before any call.
        return list.size();
    }
    /**
     * Public fields are filled by ButterKnife.bind in the constructor. The binding writes them
     * directly, so they cannot be private.
     */
    public class Holder extends RecyclerView.ViewHolder {
        //产品名称
        @BindView(R.id.fragment_asset_detail_number)
        public  TextView  fragmentAssetDetailNumber;
        //日化收益率
        @BindView(R.id.fragment_asset_detail_Percentage)
        public  TextView  fragmentAssetDetailPercentage;
        //回款金额
        @BindView(R.id.fragment_asset_detail_mymoney)
        public  TextView  fragmentAssetDetailMymoney;
        //投资本金
        @BindView(R.id.fragment_asset_detail_principal)
        public  TextView fragmentAssetDetailPrincipal;
        //累计收益
        @BindView(R.id.fragment_asset_detail_Profit)
        public  TextView fragmentAssetDetailProfit;
        //购买时间
        @BindView(R.id.fragment_asset_detail_buytime)
        public  TextView fragmentAssetDetailBuytime;
        //兑付时间
        @BindView(R.id.fragment_asset_detail_paytime)
        public  TextView  fragmentAssetDetailPaytime;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
