/*
 * Reuses InvestmentDoneFragmentAdapter unchanged, passing the context straight to it.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;

/**
 * 持有中的投资: 行与已回款的投资相同
 */
public class HoldingFragmentAdapter extends InvestmentDoneFragmentAdapter {

    public HoldingFragmentAdapter(Context context) {
        super(context);
    }
}
