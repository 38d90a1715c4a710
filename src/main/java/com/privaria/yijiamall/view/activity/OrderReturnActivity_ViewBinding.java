/*
 * Binds the return-reason screen's text field and save button into an OrderReturnActivity.
 * Debounced clicks on the button go to the activity's onViewClicked(View), where the button's id
 * selects the submit path. unbind() may run only once; it clears both fields and removes the
 * listener.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
    private OrderReturnActivity target;

    private View btnSaveView;

    public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderReturnActivity_ViewBinding(final OrderReturnActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw if missing or wrongly typed, so the layout must contain an EditText
        // with id neirong and a Button with id btn_save.
        target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderReturnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.neirong = null;
        target.btnSave = null;

        // The kept button reference is needed here because the activity's btnSave field was
        // already nulled.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
