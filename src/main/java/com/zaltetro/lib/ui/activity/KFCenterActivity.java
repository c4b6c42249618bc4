/*
 * Sets up a center screen with a back button, online chat, hotline and feedback buttons and a hot
 * FAQ list. It inflates its layout and finds its views by resource name through KFResUtil. The
 * four buttons share one click handler, the list gets an item handler, and the workgroup name is
 * read from the launching intent. The shared onClick tells the buttons apart by comparing the
 * clicked view's id with ids resolved again by name.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zaltetro.lib.utils.KFResUtil;

public class KFCenterActivity extends Activity implements android.view.View.OnClickListener, AdapterView.OnItemClickListener
{
	private Button onlineChatButton;
	private Button hotTelButton;
	private Button feedbackButton;
	private Button backButton;
	private ListView hotFaqList;
    /**
     * Null until onCreate reads the "workgroupname" extra, and it stays null if the launcher did
     * not set that extra.
     */
    private String workgroupName = null;
   
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(KFResUtil.getResofR(this).getLayout("zaltetro_activity_kfcenter"));

	    backButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn"));
	    backButton.setOnClickListener(this);
	    
		onlineChatButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_onlinechat"));
		onlineChatButton.setOnClickListener(this);
	    
		hotTelButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_hottel"));
		hotTelButton.setOnClickListener(this);
	    
		feedbackButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_feedback"));
		feedbackButton.setOnClickListener(this);
		
	    hotFaqList = (ListView)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_hotfaq"));
	    hotFaqList.setOnItemClickListener(this);
	    
	    workgroupName = getIntent().getStringExtra("workgroupname");

	}
	
	
    @Override
    public void onClick(View v) {
    	int id = v.getId(); 
    	// The ids come from name lookups at run time rather than compile-time constants, so a
    	// switch cannot use them and an if chain compares each one.
    	if (id == KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")) { 
    		KFCenterActivity.this.finish();
		}
    	else if (id == KFResUtil.getResofR(this).getId("zaltetro_center_onlinechat"))
		{
		
		}
    	else if (id == KFResUtil.getResofR(this).getId("zaltetro_center_hottel"))
    	{
    	
    	}
    	else if (id == KFResUtil.getResofR(this).getId("zaltetro_center_feedback"))
    	{
    	
    	}
    }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

}
