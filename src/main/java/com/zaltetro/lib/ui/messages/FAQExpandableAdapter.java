/*
 * Backs an expandable list in which each FAQ entry is one group showing its question and exactly
 * one child showing its answer. Group rows and child rows use separate layouts but share the
 * holder class. Each row caches its label in the view tag, so recycled rows skip the lookup.
 * getGroupView and getChildView fetch their text through getGroup and getChild and render it with
 * toString.
 */
package com.zaltetro.lib.ui.messages;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zaltetro.lib.ui.entity.KFFAQEntity;
import com.zaltetro.lib.utils.KFResUtil;

import java.util.ArrayList;

public class FAQExpandableAdapter extends BaseExpandableListAdapter
{

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<KFFAQEntity> entries;
	
	public FAQExpandableAdapter(Context context, ArrayList<KFFAQEntity> entries)
    {
    	this.context = context;
    	this.entries = entries;
    	inflater = LayoutInflater.from(context);
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // childPosition is ignored because every group has a single child, so the answer of the
        // group's entry is returned.
        return entries.get(groupPosition).getAnswer();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids only need to be unique within their group, and with one child per group this
        // is 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
    	ViewHolder2 holder;
    	if (convertView==null)
    	{        
    		convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_faq_detailansweritem"), null);
    		holder = new ViewHolder2();
    		holder.label = (TextView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_faq_answer"));
    		convertView.setTag(holder);
    	}
    	else
    	{
    		holder = (ViewHolder2) convertView.getTag();
    	}
        
        holder.label.setTextColor(Color.BLACK);
        // toString is called on the answer object, so a null answer would throw here.
        holder.label.setText(getChild(groupPosition, childPosition).toString());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Fixed at one, so every group expands to exactly its answer row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return entries.get(groupPosition).getQuestion();
    }

    @Override
    public int getGroupCount()
    {
        return entries.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
    	ViewHolder2 holder;
    	if (convertView==null)
    	{
    		convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_faq_detailitem"), null);
    		holder = new ViewHolder2();
    		holder.label = (TextView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_faq_question"));
    		convertView.setTag(holder);
    	}
    	else
    	{
    		holder = (ViewHolder2) convertView.getTag();
    	}
        
        holder.label.setTextColor(Color.BLACK);    
        holder.label.setText(getGroup(groupPosition).toString());

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // The ids are plain positions, so they stay tied to the same entries only while the
        // entries list keeps its order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
    
	static class ViewHolder2
	{ 
		public TextView label; 
	}
}
