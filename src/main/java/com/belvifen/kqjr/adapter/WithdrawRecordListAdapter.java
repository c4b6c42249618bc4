/*
 * Shows a list of product entries in a RecyclerView, one row per entry. A caller builds the
 * adapter with a Context and supplies entries through setList_items; RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, and ButterKnife fills each ViewHolder's view fields.
 * Binding writes rate, term, progress and amount text, then uses the entry's status to choose the
 * detail screen's type extra, a badge and grey colouring. The list field is the one piece of
 * shared state, read by getItemCount, getItem and binding.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordListAdapter extends RecyclerView.Adapter<WithdrawRecordListAdapter.ViewHolder> {


    Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<ProductVOa.InvestmentPageVOBean.ContentBean>();;

    public WithdrawRecordListAdapter(Context context){
        this.context = context;
    }

    /**
     * A null argument is ignored and the old list stays. The list is kept by reference, not
     * copied, and no change notification is sent, so the caller must notify the adapter itself.
     */
    public void setList_items(List<ProductVOa.InvestmentPageVOBean.ContentBean> list){
        if(list != null){
            this.list_items = list;
        }
    }

    /**
     * Empties whichever list is current, which may be the caller's own list passed to
     * setList_items; notification is again left to the caller.
     */
    public void clear(){
        list_items.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.number1)
        TextView number1;
        @BindView(R.id.number2)
        TextView number2;
        @BindView(R.id.productfragment_tag)
        ImageView productfragmentTag;
        @BindView(R.id.productfragment_product_name)
        TextView productfragmentProductName;
        @BindView(R.id.productfragment_income)
        TextView productfragmentIncome;
        @BindView(R.id.productfragment_day)
        TextView productfragmentDay;
        @BindView(R.id.circleProgressView)
        CircleProgressView circleProgressView;
        @BindView(R.id.productfragment_percent)
        TextView productfragmentPercent;
        @BindView(R.id.layout_root)
        AutoRelativeLayout layoutRoot;
        @BindView(R.id.atleast)
        TextView atleast;
        @BindView(R.id.textview4)
        TextView textview4;
        @BindView(R.id.yuan)
        TextView yuan;
        @BindView(R.id.iv_zt)
        ImageView state;
        @BindView(R.id.spring_progress_view)
        SpringProgressHomeView springProgressHomeView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_withdrawrecord,parent,false));
    }

    /**
     * Fills one row from the entry at position; getItem and list_items.get return the same entry,
     * held as productVO and bean.
     */
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A holder marked not recyclable is not reused for another position, so colour and
        // visibility changes made below stay with this row.
        holder.setIsRecyclable(false);
        ProductVOa.InvestmentPageVOBean.ContentBean productVO = getItem(position);
        final ProductVOa.InvestmentPageVOBean.ContentBean bean = list_items.get(position);
        if(bean.getType() == 1){
            holder.iv.setVisibility(View.VISIBLE);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        holder.productfragmentProductName.setText(bean.getName()); //产品名称
        DecimalFormat df = new DecimalFormat("0.00");/*格式化小数，不足的补0*/
        // The rate is scaled by 100 and given two decimals: a rate of 0.085 shows as 8.50%.
        holder.number1.setText(df.format(bean.getRate()*100.0) + "%");  //产品年化收益
        holder.productfragmentDay.setText(bean.getDeadline() + "天");   // 投资期限
        DecimalFormat df1 = new DecimalFormat("0.0");/*格式化小数，不足的补0*/
        // If formatPercent returns 0.456, percent is 45.6. The circle animates from 0 to 45
        // because the int cast truncates, while the label reads 45.6%.
        double percent = ProductUtil.formatPercent(bean)*100.0;
        holder.circleProgressView.animation(0, (int) (percent), 1400);//percent=0~100
        holder.productfragmentPercent.setText(df1.format(percent) + "%");//=百分比
        // Remaining amount and minimum quota are divided by 100 before display; for an integral
        // value such as 500000 the text is 5000.
        holder.productfragmentIncome.setText(bean.getRemainAmount()/100 +"");
        holder.atleast.setText(bean.getMinQuota() / 100 + "元起投");
        //一、状态2、-5：处理点击事件，按是否推送首页显示或隐藏tag标志位
        if((bean.getStatus() == 2)||(bean.getStatus() == -5)){
            // Only statuses 2 and -5 reach here. The row opens the detail screen with type 1 and
            // the id as a string, and the intent returned by putJsonDataToIntent replaces the
            // local one.
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("product_id",bean.getId()+"");
                     intent = BaseActivity.putJsonDataToIntent(bean,intent);
                    context.startActivity(intent);
                }
            });
            // The tag is hidden unless pushAppHome is 1. With pushAppHome 1 it is shown only for
            // types other than 1; for type 1 its visibility is left as the layout set it.
            if(bean.getPushAppHome()!=1){
                holder.productfragmentTag.setVisibility(View.GONE);//不显示tag标志位
            }else{
                if(bean.getType() != 1){
                    holder.productfragmentTag.setVisibility(View.VISIBLE);//新手标志位显示
                }
            }
            //二、状态4、5、6、7、8、-2：标志【收益中】、进度颜色灰色、百分比颜色灰色
        }else if((bean.getStatus() == 4)||(bean.getStatus() == 5)||(bean.getStatus() == 6)
                ||(bean.getStatus() == 7)||(bean.getStatus() == 8) ||(bean.getStatus() == -2)) {
            // Statuses 4, 5, 6, 7, 8 and -2 open the detail screen with type 2. Status values
            // outside all three groups get no click listener and no badge.
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("product_id",bean.getId()+"");
                    intent = BaseActivity.putJsonDataToIntent(bean,intent);
                    context.startActivity(intent);
                }
            });
            // The circle, its background and the percent text all take the same colour, and the
            // iv_zt badge is made visible with this group's image.
            holder.circleProgressView.setCircle_color(Color.parseColor("#bfbfbf"));//圆形进度颜色
            holder.circleProgressView.setCircle_color_background(Color.parseColor("#bfbfbf"));
            holder.productfragmentPercent.setTextColor(Color.parseColor("#bfbfbf"));
            holder.state.setVisibility(View.VISIBLE);//显示标志位
            holder.state.setBackgroundResource(R.mipmap.shouyizhong01);//状态收益中
        //三、状态9、3：标志【已还款】、文字颜色灰色
        }else if((bean.getStatus() == 9)||(bean.getStatus() == 3)){

            // Statuses 9 and 3 open the detail screen with type 3, show their own badge and
            // recolour textview4 and yuan.
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type",3);
                    intent.putExtra("product_id",bean.getId()+"");
                    intent = BaseActivity.putJsonDataToIntent(bean,intent);
                    context.startActivity(intent);
                }
            });
            if(bean.getType() == 1){
                holder.iv.setVisibility(View.VISIBLE);
            }
            holder.state.setVisibility(View.VISIBLE);//显示标志位
            holder.state.setBackgroundResource(R.mipmap.yihuankuan01);//状态已还款
            holder.textview4.setTextColor(Color.parseColor("#bfbfbf"));
            holder.yuan.setTextColor(Color.parseColor("#bfbfbf"));
        }

        // Casting the collected amount to float before dividing keeps the fraction: 3000 collected
        // of 12000 gives 0.25, shown as 25 on a maximum of 100.
        Float fl = (float)productVO.getCollectedAmount()/productVO.getTargetAmount();
        holder.springProgressHomeView.setMaxCount(100);
        holder.springProgressHomeView.setCurrentCount(fl * 100);
    }

    public int getItemCount() {
        return list_items.size();
    }

    public ProductVOa.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }
}
