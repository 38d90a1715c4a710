/*
 * Binds ShopCarActivity's single container field to the shopCarFrameLayout view under the given
 * root, throwing if that view is absent or not a FrameLayout. unbind clears that field and throws
 * if called a second time.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
    private ShopCarActivity target;

    public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
        this.target = target;

        target.shopCarFrameLayout = Utils.findRequiredViewAsType(source, R.id.shopCarFrameLayout, "field 'shopCarFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShopCarActivity target = this.target;
        // this.target is nulled right after this line, so this check is what rejects a repeated
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopCarFrameLayout = null;
    }
}
