/*
 * Main tabbed screen: four fragments sit in a ViewPagerTable, and the bottom button group and the
 * pager are kept in step in both directions. Other code picks a tab to open by setting the static
 * unm before this activity resumes, and a SelectHomeEvent on the EventBus jumps back to the first
 * tab. instance exposes the live activity statically and is cleared on destroy. When no user is
 * logged in, onResume moves away from tabs 2 and 3 to tab 0.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.widget.viewpagertable.ViewPagerTable;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTableBottomGroup;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.UpdateControler;
import com.belvifen.kqjr.activity.fragment.HomeFragment;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.belvifen.kqjr.activity.fragment.ProductFragment;
import com.belvifen.kqjr.event.SelectHomeEvent;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.utils.WriteShareIconToSDCard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Fragments are created with the activity; their order in initTable defines the tab positions
     * that onPageSelected relies on.
     */
    private HomeFragment home = new HomeFragment();
    private ProductFragment product = new ProductFragment();
    private MyFragment my = new MyFragment();
    private MoreFragment other = new MoreFragment();
    @BindView(R.id.tablehost)
    ViewPagerTable tablehost;
    @BindView(R.id.button_group)
    ViewPagerTableBottomGroup viewPagerTableBottomGroup;
    /**
     * One-shot tab request read and reset in onResume: 1 opens tab 3, 2 or 3 open tab 1, and any
     * other value does nothing.
     */
    public static int unm = 0;
    /**
     * Last position reported by onPageSelected, exposed through getIndex.
     */
    private int index = 0;
    /**
     * Points at the most recently created MainActivity; onDestroy clears it only if it still
     * points at the one being destroyed, so a newer instance is not erased.
     */
    public static MainActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Starts a WriteShareIconToSDCard task with the name "xinren.png" and the share photo
        // resource.
        new WriteShareIconToSDCard(this,"xinren.png", R.mipmap.icon_sharephoto){}.start();
        instance = this;
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration onEvent would never be
        // delivered.
        EventBus.getDefault().register(this);
        initTable();
        checkUpdate();
    }
    private void checkUpdate(){
        new UpdateControler().check(this);
    }

    private void initTable() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(home);
        fragments.add(product);
        // Positions are home 0, product 1, other 2 and my 3; the onPageSelected switch depends on
        // this order.
        fragments.add(other);
        fragments.add(my);
        tablehost.setViewLayoutFragment(getSupportFragmentManager(), fragments);
        // Asks the table to keep up to four off-screen pages, which covers the three not being
        // shown.
        tablehost.setOffscreenPageLimit(4);
        viewPagerTableBottomGroup.setOnViewPagerTableGroupChangeListener(new ViewPagerTableBottomGroup.OnViewPagerTableGroupChangeListener() {
            @Override
            public void onGroupChange(int index) {
                // Button taps switch pages without the slide animation.
                tablehost.setCurrentItem(index, false);
            }
        });
        tablehost.addOnPageChangeListener(this);
        ViewPagerTable.config.enable_tableItemAnimation = false;
    }

    @Override
    public void onResume() {
        // switch to the tab requested from elsewhere, then clear the request
        if (MainActivity.unm ==1) {
            // Example: unm 1 selects tab 3 and resets to 0, so the request applies to one resume
            // only; if no user is logged in, the check below moves back to tab 0.
            tablehost.setCurrentItem(3);
            MainActivity.unm = 0;
        }
        if (MainActivity.unm ==2) {
            tablehost.setCurrentItem(1);
            MainActivity.unm =0;
        }
        if (MainActivity.unm ==3) {
            tablehost.setCurrentItem(1);
            MainActivity.unm = 0;
        }
        super.onResume();
        // Runs after super.onResume: a logged-out user left on tab 2 or 3 is sent to tab 0.
        if (!UserUtil.isLogined() && tablehost.getCurrentItem() == 2) {
            tablehost.setCurrentItem(0);
        }else if(!UserUtil.isLogined() && tablehost.getCurrentItem() == 3){
            tablehost.setCurrentItem(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Position from the last onPageSelected call, or 0 before any call.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Single-method contract for a tab's notification that it has just been selected.
     */
    public interface FragmentSelectedListener {
        void fragmentSelected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only clears the static reference if no newer MainActivity has replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the position and checks the matching bottom button, then notifies that tab's
        // fragment; positions outside 0 to 3 only update index and the buttons.
        index = position;
        viewPagerTableBottomGroup.setChildChecked(position);
        switch (position) {
            case 0:
                home.fragmentSelected();
                break;
            case 1:
                product.fragmentSelected();
                break;
            case 2:
                other.fragmentSelected();
                break;
            case 3:
                my.fragmentSelected();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe
    public void onEvent(SelectHomeEvent e) {
        // Sends the pager to tab 0 when a SelectHomeEvent is posted, provided the pager field is
        // bound.
        if (tablehost != null) {
            tablehost.setCurrentItem(0);
        }
    }
}
