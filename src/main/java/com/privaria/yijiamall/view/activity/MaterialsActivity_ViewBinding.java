/*
 * Binds MaterialsActivity's recycler and toolbar fields to the views with matching ids, searching
 * under the window's decor view when no root is given. unbind clears both fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MaterialsActivity_ViewBinding implements Unbinder {
  private MaterialsActivity target;

  public MaterialsActivity_ViewBinding(MaterialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialsActivity_ViewBinding(MaterialsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.materialsRecycler = Utils.findRequiredViewAsType(source, R.id.materialsRecycler, "field 'materialsRecycler'", LRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MaterialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsRecycler = null;
    target.toolbar = null;
  }
}
