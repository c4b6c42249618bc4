/*
 * Finds UpdateBankCardActivity's views by id and sends clicks on the bank, province and city
 * texts to its onClick through a debouncing listener. unbind clears the fields and detaches the
 * listeners.
 */
package com.belvifen.kqjr.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvifen.kqjr.widget.CommonTitleBar;
import com.symenix.xinrencaifu.R;

public class UpdateBankCardActivity_ViewBinding<T extends UpdateBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here, apart from the target's typed fields, so unbind can
   * still reach them to detach their listeners after those fields are nulled.
   */
  private View txtBanknameView;

  private View txtProvinceView;

  private View txtCityView;

  public UpdateBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One View local is reused for each clickable view: findRequiredView fetches it, castView
    // assigns the typed field, and the same view is saved and given its listener.
    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.ct_titlebar, "field 'titleBar'", CommonTitleBar.class);
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txt_city' and method 'onClick'");
    target.txt_city = finder.castView(view, R.id.txt_city, "field 'txt_city'", TextView.class);
    txtCityView = view;
    // Each DebouncingOnClickListener forwards the clicked view to target.onClick, so that one
    // method must tell city, bank and province apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter so that each anonymous listener can capture it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_bankname, "field 'txt_bankname' and method 'onClick'");
    target.txt_bankname = finder.castView(view, R.id.txt_bankname, "field 'txt_bankname'", TextView.class);
    txtBanknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_cardnumber, titleBar and tijiao are only assigned; no listener is attached to them
    // here.
    target.edit_cardnumber = finder.findRequiredViewAsType(source, R.id.edit_cardnumber, "field 'edit_cardnumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.txt_province, "field 'txt_province' and method 'onClick'");
    target.txt_province = finder.castView(view, R.id.txt_province, "field 'txt_province'", TextView.class);
    txtProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tijiao = finder.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.txt_city = null;
    target.txt_bankname = null;
    target.edit_cardnumber = null;
    target.txt_province = null;
    target.tijiao = null;

    // Listeners come off the saved views rather than through the target fields, because those
    // fields were nulled just above.
    txtBanknameView.setOnClickListener(null);
    txtBanknameView = null;
    txtProvinceView.setOnClickListener(null);
    txtProvinceView = null;
    txtCityView.setOnClickListener(null);
    txtCityView = null;

    this.target = null;
  }
}
