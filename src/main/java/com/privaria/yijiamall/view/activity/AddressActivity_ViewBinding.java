/*
 * Connects AddressActivity's bound fields to views in its layout and routes clicks on the country
 * label and the save button to onViewClicked; unbind clears the fields and listeners again.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    private View tvCountyView;
    private View btnSaveView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Uses the activity window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, naming the
        // field in the message.
        target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.Mailbox = Utils.findRequiredViewAsType(source, R.id.mailbox, "field 'Mailbox'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
        target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
        // The view is kept so unbind can remove its click listener later.
        tvCountyView = view;
        // The debouncing listener ignores taps that arrive before the re-enable it posts after a
        // handled tap has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edAdress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'edAdress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edContact = null;
        target.edPhone = null;
        target.Mailbox = null;
        target.tvCounty = null;
        target.edAdress = null;
        target.btnSave = null;

        // Listeners are removed so the views no longer reach the activity through them.
        tvCountyView.setOnClickListener(null);
        tvCountyView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
