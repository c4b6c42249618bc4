package com.android.baselibrary;

import android.support.v4.app.Fragment;

/**
 * <p>Description: 所有Fragment的基类</p>
 */
public class AbsFragment extends Fragment {

}
