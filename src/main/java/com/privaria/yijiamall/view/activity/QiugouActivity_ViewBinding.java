/*
 * Connects QiugouActivity's tab strip, pager and publish button fields to the views in its layout.
 * Publish button clicks go to QiugouActivity.onClick through a debouncing listener that drops
 * rapid repeat clicks. unbind reverses this once: it nulls the fields and removes the listener,
 * and a second call throws IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QiugouActivity_ViewBinding implements Unbinder {
  private QiugouActivity target;

  private View qiugouPublishView;

  @UiThread
  public QiugouActivity_ViewBinding(QiugouActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiugouActivity_ViewBinding(final QiugouActivity target, View source) {
    this.target = target;

    target.viewMagic = Utils.findRequiredViewAsType(source, R.id.view_magic, "field 'viewMagic'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qiugou_publish, "field 'mBtnQiuGou' and method 'onClick'");
    target.mBtnQiuGou = Utils.castView(view, R.id.qiugou_publish, "field 'mBtnQiuGou'", Button.class);
    qiugouPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Button to match the parameter type of onClick.
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    QiugouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMagic = null;
    target.viewpager = null;
    target.mBtnQiuGou = null;

    qiugouPublishView.setOnClickListener(null);
    qiugouPublishView = null;
  }
}
