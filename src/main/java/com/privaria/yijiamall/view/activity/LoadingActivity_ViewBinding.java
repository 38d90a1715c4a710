/*
 * Connects LoadingActivity to its layout views in the ButterKnife style. The constructors look up
 * four required views under the source view, which defaults to the window's decor view, and assign
 * them to the activity's package-private fields. unbind clears those fields and the target
 * reference.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  public LoadingActivity_ViewBinding(LoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView'", ImageView.class);
    target.StartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'StartTime'", TextView.class);
    target.StartL = Utils.findRequiredViewAsType(source, R.id.StartL, "field 'StartL'", LinearLayout.class);
    target.Mystart = Utils.findRequiredViewAsType(source, R.id.my_start, "field 'Mystart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.StartTime = null;
    target.StartL = null;
    target.Mystart = null;
  }
}
