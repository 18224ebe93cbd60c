/*
 * ButterKnife binder for the memorial management page: it assigns the top bar, the add button, the
 * status spacer and the container for the child list, then nulls them on unbind. The container
 * must be bound before initView adds the child fragment into it.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class LifeManageFragment_ViewBinding implements Unbinder {
  private LifeManageFragment target;

  public LifeManageFragment_ViewBinding(LifeManageFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.flLifeContainer = Utils.findRequiredViewAsType(source, R.id.flLifeContainer, "field 'flLifeContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LifeManageFragment target = this.target;
    // Only one unbind is allowed; calling it again throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAdd = null;
    target.statusView = null;
    target.flLifeContainer = null;
  }
}
