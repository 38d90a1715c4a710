/*
 * Pops up a dialog showing one image loaded from the URL given at construction, and closes on an
 * outside tap.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.utils.GlideUtils;

public class ErweimaDialog extends Dialog {


    Context context;
    private ImageView imageView;
    private String urlImage;
    private boolean flag;

    /**
     * Only stores the context and the URL; nothing is inflated until onCreate.
     */
    public ErweimaDialog(Context context,String url) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.urlImage = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_erweima);
        setCanceledOnTouchOutside(true);
        // Must come before the load, since imageView is null until initView finds it.
        initView();
        GlideUtils.loadImageView(context,urlImage,imageView,-1);

    }

    private void initView() {
        imageView = findViewById(R.id.image_switch);
    }


}
