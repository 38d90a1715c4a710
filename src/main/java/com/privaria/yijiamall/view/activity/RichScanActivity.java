/*
 * Scans QR codes with the camera and routes each decoded text, sending shop links to the shop
 * screen, goods links through a server lookup to the goods screen, and other text to registration
 * with a code. init requests storage and camera permissions; cameraComplete starts spotting and
 * registers this activity as delegate when they are granted. onStart starts the camera and shows
 * the scan frame, onResume restarts spotting, onStop stops the camera and onDestroy releases the
 * view. Every result, whether handled or not, ends with spotting restarted so the next code can be
 * read.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.QRCodeBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RichScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rich_scan;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        initToolBar(1, String.valueOf(getResources().getString(R.string.rich_scan)), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText searchEdt) {

            }

            @Override
            public void richScan() {

            }
        });
        requestStorageAndCameraPermissions();
    }

    @Override
    public void cameraComplete(boolean success) {
        super.cameraComplete(success);
        // On a failed permission step nothing is started here and the delegate stays unset, so no
        // scan results reach this activity.
        if (success) {
            mQRCodeView.startSpot();
            mQRCodeView.setDelegate(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Spotting also restarts whenever the screen comes back to the foreground, not only after
        // permissions are granted.
        mQRCodeView.startSpot();
    }


    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, mirroring startCamera in onStart.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            LLog.e("result = " + result);
            if (result.contains("http")) {
                if (result.split("[/]").length < 5) { //links without an id segment are ignored
                } else if (TextUtils.equals("shopDetail", type(result))) { //店铺二维码
                    startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", shopId(result)));
                } else if (TextUtils.equals("goods", type(result))) { //商品二维码
                    // Goods codes are not opened directly; the id is first resolved by the server
                    // in gainCodeDetail.
                    gainCodeDetail(goodsId(result));
                }
            } else {  //会员二维码
                // The text after the first "=" is passed on; text without "=" passes an empty
                // code.
                startActivity(new Intent(mContext, RegisterActivity.class).putExtra("telCode", telCode(result)));
            }
        }

        // Runs for empty results and ignored links too, so scanning never stays paused after a
        // hit.
        mQRCodeView.startSpot();

    }

    public String goodsId(String result) {
        String[] str = result.split("[/]");
        String[] str1 = str[4].split("[.]");
        return str1[0];
    }

    /**
     * Only the text between the first and second "=" is returned: "x=123" gives "123", "x=1=2"
     * gives "1", and "x=" gives "" because split drops trailing empty parts.
     */
    public String telCode(String result) {
        String[] str = result.split("[=]");
        return str.length > 1 ? str[1] : "";
    }

    /**
     * Returns part 4 whole; unlike goodsId, no extension is stripped.
     */
    public String shopId(String result) {
        String[] str = result.split("[/]");
        return str[4];
    }

    /**
     * Returns "" when there are fewer than four parts, so the comparisons in onScanQRCodeSuccess
     * fail without an exception.
     */
    public String type(String result) {
        String[] str = result.split("[/]");
        return str.length > 3 ? str[3] : "";
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the goods id and the current country id. The request runs on the io scheduler and the
     * reply arrives on the main thread, where views and startActivity can be used. The progress
     * dialog shown here is dismissed in both onNext and onError.
     */
    private void gainCodeDetail(String result) {
        showProgressDialog();
        Map map = new HashMap();
        map.put("goodsId", result);
        map.put("countryId", AppHolder.getCountryId());

        LLog.d(map + "");
        RetrofitUtil.Api()
                .gainCodeDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QRCodeBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull QRCodeBean qrCodeBean) {//网络请求回来数据
                        dismissProgressDialog();
                        // Only code "000" opens anything; any other code just closes the dialog
                        // with no message.
                        if (TextUtils.equals(qrCodeBean.getCode(), "000")) {
                            Intent intent = new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", qrCodeBean.getData().getId());
                            // A flash sale takes priority: if both flags are "1", only isFlash is
                            // added and the group extras are skipped.
                            if (TextUtils.equals(qrCodeBean.getData().getIsFlashSale(),"1")){
                                intent.putExtra("isFlash", true);
                            } else if (TextUtils.equals(qrCodeBean.getData().getIsGroup(),"1")){
                                intent.putExtra("group",true);
                                intent.putExtra("groupNum",qrCodeBean.getData().getActivityPeopleNum());
                                intent.putExtra("bulkprice",qrCodeBean.getData().getBulkprice());
                            }
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {//网络请求失败

                        // A failed request only closes the dialog; spotting was already restarted
                        // by the caller.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
