/*
 * Builds and shows a bottom-anchored goods specification sheet that a caller fills through
 * callbacks. goodsSpecl inflates the layout and sets the image, name and struck-through old price
 * itself. It then hands the spec flow layouts, stock, quantity and price views to
 * GoodsSpeclListener. The quantity buttons pass the quantity view to GoodsSpeclOnclickListener,
 * and confirm calls AddShopCarLinstener only when the stock text parses to a positive integer.
 * GoodsSpeclListener must be set before goodsSpecl because init runs inside it, while the click
 * listeners are read when a button is tapped. One Dialog from the constructor is reused, and each
 * goodsSpecl call replaces its content view.
 */
package com.privaria.yijiamall.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;

import java.math.BigDecimal;

public class FromBottomDialog {

    private Dialog bottomDialog;
    private Context context;
    private GoodsSpeclOnclickListener goodsSpeclOnclickListener;
    private AddShopCarLinstener addShopCarLinstener;
    private GoodsSpeclListener goodsSpeclListener;

    public void setGoodsSpeclListener(GoodsSpeclListener goodsSpeclListener) {
        this.goodsSpeclListener = goodsSpeclListener;
    }

    /**
     * Receives the views whose content depends on the chosen spec; goodsSpecsSalesNumItem1 is
     * later parsed as an integer stock count by the confirm button, so init should leave plain
     * integer text there.
     */
    public interface GoodsSpeclListener {
        void init(NewTagFlowLayout specsFlowLayout1, NewTagFlowLayout specsFlowLayout2,
                  TextView specsType1, TextView specsType2,
                  TextView goodsSpecsSalesNumItem1,                   //库存
                  TextView goodsSpecsNumTv, TextView goodsSalePrice, TextViewDel goodsSpecsOldPriceItem, TextView dollar,
                  TextView AED);
    }

    public FromBottomDialog(Context context) {
        this.context = context;
        // The same style is applied again as the window animation in goodsSpecl, so the dialog
        // theme and the show animation come from one resource.
        bottomDialog = new Dialog(context, R.style.BottomDialog_Animation);
    }

    /**
     * Of the parameters, aed is used as the image address for GlideUtils, goodsOldPriceItem as the
     * displayed name and oldPrice as the struck-through price; the rest are only logged here.
     */
    public void goodsSpecl(final double price, final double oldPrice,final String dPrice,final String aPrice, final double dollar, final String aed, final String goodsOldPriceItem,final double countryBili) {
        //屏幕宽
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // Inflated without a parent, so the root gets layout params only once setContentView
        // attaches it, which is why they are read after that call.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_specs_goods_bottom_dialog, null);
        final NewTagFlowLayout specsFlowLayout1 = view.findViewById(R.id.specsFlowLayout1);
        final NewTagFlowLayout specsFlowLayout2 = view.findViewById(R.id.specsFlowLayout2);
        final TextView specsType2 = view.findViewById(R.id.specsType2);
        final TextView specsType1 = view.findViewById(R.id.specsType1);
        final ImageView goodsSpecsPicItem1 = view.findViewById(R.id.goodsSpecsPicItem1);
        final TextView goodsSpecsNameItem1 = view.findViewById(R.id.goodsSpecsNameItem1);
        final TextView goodsSpecsPriceItem1 = view.findViewById(R.id.goodsSpecsPriceItem1);
        final TextViewDel goodsSpecsOldPriceItem = view.findViewById(R.id.goodsSpecsOldPriceItem1);
        final TextView goodsSpecsItemDolor = view.findViewById(R.id.goodsSpecsItemDolor);
        final TextView goodsSpecsItemAED = view.findViewById(R.id.goodsSpecsItemAED);
        final TextView goodsSpecsItemHighPraiseNum1 = view.findViewById(R.id.goodsSpecsItemHighPraiseNum1);
        final TextView goodsSpecsSalesNumItem1 = view.findViewById(R.id.goodsSpecsSalesNumItem1);
        final TextView goodsSpecsRaduceTv = view.findViewById(R.id.goodsSpecsRaduceTv);
        final TextView goodsSpecsAddTv = view.findViewById(R.id.goodsSpecsAddTv);
        final TextView goodsSpecsNumTv = view.findViewById(R.id.goodsSpecsNumTv);
        final TextView goodsSpecsDeterMineTv = view.findViewById(R.id.goodsSpecsDeterMineTv);
        final ImageView goodsSpecsBlackBg = view.findViewById(R.id.goodsSpecsBlackBg);
        final ImageView specialClose = view.findViewById(R.id.specialClose);

        bottomDialog.setContentView(view);

        GlideUtils.loadImageView(context,aed,goodsSpecsPicItem1, R.drawable.product_img_small);
        goodsSpecsNameItem1.setText(goodsOldPriceItem);

        //双币计算
        LLog.e("price = "+price);
        LLog.e("countryBili = "+countryBili);
        LLog.e("aPrice = "+aPrice);
        LLog.e("dPrice = "+dPrice);
        LLog.e("oldPrice = "+oldPrice);
        // Going through String.valueOf keeps the short decimal form instead of the exact binary
        // double; for example oldPrice 12.5 and countryBili 0.2 give occ "2.50" (scale 1 plus
        // scale 1).
        BigDecimal old_price = new BigDecimal(String.valueOf(oldPrice));
        BigDecimal old_Country_Bili = new BigDecimal(String.valueOf(countryBili));
        String occ = String.valueOf( old_price.multiply(old_Country_Bili));

        // Double concatenation keeps at least one decimal, so oldPrice 99 shows as "￥ 99.0".
        goodsSpecsOldPriceItem.setText("￥ " + oldPrice);

        specialClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        LLog.e("goodsSpecsSalesNumItem1 = "+goodsSpecsSalesNumItem1);

        // Runs after every view is found and before show, so the caller fills tags, stock and
        // prices before the sheet appears; with no listener these views keep their layout
        // defaults.
        if (goodsSpeclListener != null) {
            goodsSpeclListener.init(specsFlowLayout1, specsFlowLayout2, specsType1, specsType2, goodsSpecsSalesNumItem1, goodsSpecsNumTv,
                    goodsSpecsPriceItem1, goodsSpecsOldPriceItem, goodsSpecsItemDolor, goodsSpecsItemAED);
        }

        // The listener field is read at click time, so setGoodsSpeclOnclickListener may be called
        // before or after goodsSpecl.
        goodsSpecsRaduceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsSpeclOnclickListener != null) {
                    goodsSpeclOnclickListener.reduce(goodsSpecsNumTv);
                }
            }
        });

        goodsSpecsAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsSpeclOnclickListener != null) {
                    goodsSpeclOnclickListener.add(goodsSpecsNumTv);
                }
            }
        });

        goodsSpecsDeterMineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addShopCarLinstener != null){
                    // Integer.valueOf throws on empty or decimal text such as "3.0"; with "5" the
                    // cart callback runs and the sheet closes, with "0" a stock toast shows and
                    // the sheet stays open.
                    int goodSize = Integer.valueOf(goodsSpecsSalesNumItem1.getText().toString());
                    if(goodSize>0){
                        addShopCarLinstener.addShopCar();
                        FromBottomDialog.this.dismiss();
                    }else{
                        Toast.makeText(context, context.getResources().getText(R.string.Lack_of_stock), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Tapping the dark backdrop image closes the sheet the same way the close icon does.
        goodsSpecsBlackBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FromBottomDialog.this.dismiss();
            }
        });

        // Width comes from display metrics, so the sheet spans the screen regardless of the dialog
        // theme's default width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);

        // Bottom gravity plus the animation style make the sheet slide in from and rest at the
        // screen's lower edge.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }

    public void dismiss(){
        if(bottomDialog != null){
            bottomDialog.dismiss();
        }
    }

    public void setGoodsSpeclOnclickListener(GoodsSpeclOnclickListener goodsSpeclOnclickListener) {
        this.goodsSpeclOnclickListener = goodsSpeclOnclickListener;
    }

    /**
     * Implementors get the quantity TextView itself and are expected to read and rewrite the count
     * in it; no count is held by this class.
     */
    public interface GoodsSpeclOnclickListener {
        void reduce(TextView goodsSpecsNumTv);

        void add(TextView goodsSpecsNumTv);
    }

    public interface AddShopCarLinstener{
        void addShopCar();
    }

    public void setAddShopCarLinstener(AddShopCarLinstener addShopCarLinstener) {
        this.addShopCarLinstener = addShopCarLinstener;
    }
}
