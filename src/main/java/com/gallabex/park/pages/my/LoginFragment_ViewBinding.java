/*
 * Binds the fourteen @BindView fields of LoginFragment to views found under source and clears them
 * on unbind. Each lookup uses ButterKnife's Utils helpers, which fail with the given field
 * description when an id is missing or the view has another type, so the layout must contain every
 * id listed here. unbind may run only once: it drops target first and then nulls each field, so
 * the fragment no longer refers to its views.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.llRegister, "field 'llRegister'", LinearLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    // statusView is declared as a plain View in the fragment, so it is fetched without a type
    // check.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvPassword = null;
    target.tvForget = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llRegister = null;
    target.tvGetCode = null;
    target.topBar = null;
    target.xTabLayout = null;
    target.statusView = null;
    target.ivEye = null;
  }
}
