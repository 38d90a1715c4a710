/*
 * Hosts the app's main tab screen: showFragment hides every attached fragment, then shows or adds
 * the chosen one in mainFrame, and index records the current tab across recreation. On start it
 * labels the language button from the stored locale, binds UpdateService through the application
 * context and asks for storage permission before registering the update manager. The service calls
 * back here to request install permission, and the inherited hooks noticeChildStorageComplete and
 * installComplete drive the update dialog and the install step. onResume reloads member data,
 * intents reaching onEventMainThread or onNewIntent switch tabs or refresh fragments, and picking
 * a language removes all fragments and restarts the activity in a fresh task.
 */
package com.privaria.yijiamall;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.MembersBean;
import com.privaria.yijiamall.update.UpdateService;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.PopWindowUtils;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.fragment.ClassifyFragment;
import com.privaria.yijiamall.view.fragment.HomeFragment;
import com.privaria.yijiamall.view.fragment.LanguageFragment;
import com.privaria.yijiamall.view.fragment.NewHomeFragment;
import com.privaria.yijiamall.view.fragment.ShopCarFragment;
import com.privaria.yijiamall.view.fragment.UserFragment;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.pgyersdk.update.PgyUpdateManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {
    //安装应用的返回
    private final int INSTALL = 0x111;
    /**
     * These references are looked up again by class-name tag in hideFragment, removeFragment and
     * showFragment, so after the system recreates the activity they point at the restored
     * instances.
     */
    private HomeFragment homeFragment;
    private ClassifyFragment classifyFragment;
    private NewHomeFragment newHomeFragment;
    private ShopCarFragment shopCarFragment;
    private LanguageFragment languageFragment;
    private UserFragment userFragment;
    @BindView(R.id.homeRadioBtn)
    RadioButton homeRadioBtn;
    @BindView(R.id.classifyRadioBtn)
    RadioButton classifyRadioBtn;
    @BindView(R.id.personImg)
    public ImageView personImg;
    @BindView(R.id.shopCarRadioBtn)
    RadioButton shopCarRadioBtn;
    @BindView(R.id.languageRadioBtn)
    RadioButton languageRadioBtn;
    @BindView(R.id.mainFrame)
    FrameLayout mainFrame;
    @BindView(R.id.mainConstraint)
    ConstraintLayout mainConstraint;
    private String serverAPKPath;
    private String apkNum;    //版本号用于判断
    private String remark;//更新内容
    private long firstClickTime = 0;
    public UpdateService updateService;
    /**
     * Length in milliseconds of the double-back exit window in onKeyDown; touchTime holds the time
     * of the last counted back press.
     */
    private long waitTime = 1000L;
    private long touchTime = 0;
    /**
     * Current tab: 1 home, 2 classify, 3 cart, 5 user; it starts at 1, is written by
     * onSaveInstanceState and is read back in initSavedInstanceState.
     */
    private int index = 1;

    /**
     * Returns false until onServiceConnected has stored the service, so it can be called before
     * binding finishes.
     */
    public boolean getBooleanUpdating() {
        if (updateService == null) return false;
        return updateService.getIsDownloading();
    }

    /**
     * Needs updateService to be bound already, because it calls the service directly with
     * serverAPKPath.
     */
    public void downloadProcess() {
        updateService.initDownload(serverAPKPath);
    }

    private void showHintUpdateDialog() {
        // If a download is already running the dialog is not shown again, so repeated storage
        // checks do not stack dialogs.
        if (getBooleanUpdating()) return;
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title(getResources().getString(R.string.update_program));
        dialog.isTitleShow(true).contentGravity(Gravity.CENTER).content(remark);

        dialog.btnText(getResources().getString(R.string.cancel), getResources().getString(R.string.determine));
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                downloadProcess();
                dialog.dismiss();
            }
        });
        //关闭窗口不能被自动取消
        dialog.setCanceledOnTouchOutside(false);
        //屏蔽返回按钮操作
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Returning true consumes every key, back included, so the dialog can only be
                // closed with one of its two buttons.
                return true;
            }
        });
        dialog.show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // Shows the default tab 1, or the tab restored from the saved bundle.
        showFragment(index);
        //获取当前存储的语言
        String localLang = Store.getLanguageLocal(mContext);
        // "zh" and "en" each get their own label; any other stored value, null included, falls
        // back to the Arabic label.
        if (TextUtils.equals(localLang, "zh")) {
            languageRadioBtn.setText("中文");
        } else if (TextUtils.equals(localLang, "en")) {
            languageRadioBtn.setText("English");
        } else {
            languageRadioBtn.setText("عربي ،");
        }
        // Bound through the application context and unbound in onDestroy. Setting the package
        // keeps the intent inside this app.
        Intent intent = new Intent(this, UpdateService.class);
        intent.setAction("com.privaria.yijiamall.update.UpdateService");
        intent.setPackage(getPackageName());
        getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        // The permission request starts right away and does not wait for the service bind, which
        // finishes asynchronously.
        apkVersions();
    }

    //专门用于Ac初始化的logic
    @Override
    public void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);

        if(savedInstanceState != null){
            // onSaveInstanceState always writes this key, so a restored bundle carries the last
            // tab; on first creation the bundle is null and index stays 1.
            index = savedInstanceState.getInt("index");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index",index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取会员积分数据
        getMembers(holder.getMemberInfo().getId());

        // shopCarFragment is null until the cart tab has been opened or found by its tag.
        if (shopCarFragment != null) {
            shopCarFragment.refreh("refresh");
        }
    }

    //界面是否已经存储完成
    @Override
    public void noticeChildStorageComplete(boolean isStorage) {
        super.noticeChildStorageComplete(isStorage);
        // Receives the storage check result: enough free space shows the mandatory update dialog,
        // too little ends the process.
        if (isStorage) {//剩余空间足够
            showHintUpdateDialog();
        } else {
            //剩余空间不足
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    //是否安装了应用
    @Override
    public void installComplete(boolean isInstall) {
        super.installComplete(isInstall);
        // When install is allowed the service installs directly; otherwise the system
        // unknown-sources settings open with request code INSTALL, and onActivityResult asks the
        // service to check again.
        if (isInstall) {
            //安装应用
            updateService.installApk();
        } else {
            //跳转至“安装应用”的未知应用页面
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(intent, INSTALL);
        }
    }

    /**
     * The same connection object is used in init to bind and in onDestroy to unbind. On connect it
     * stores the service and registers a listener so the service can ask this activity to request
     * install permission; a disconnect leaves updateService as it was.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updateService = ((UpdateService.MyBinder) service).getService();
            updateService.setOnRequestPermissinListener(new UpdateService.OnRequestPermissinListener() {
                @Override
                public void clickToRequestPermission() {
                    requestInstallPermissions();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Each case looks up its fragment by class-name tag first, so a fragment already attached, for
     * example one restored after recreation, is shown instead of added twice. Cases 1, 2, 3 and 5
     * also update this.index; index 4 adds nothing, so the transaction only hides.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 1:
                // Storing the tab here lets onSaveInstanceState preserve it when the activity is
                // recreated.
                this.index = 1;
                newHomeFragment = (NewHomeFragment) getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName());
                if (newHomeFragment == null) {
                    newHomeFragment = NewHomeFragment.getInstance();
                    transaction.add(R.id.mainFrame, newHomeFragment, NewHomeFragment.class.getName());
                } else {
                    transaction.show(newHomeFragment);
                }
                break;
            case 2:
                this.index = 2;
                classifyFragment = (ClassifyFragment) getSupportFragmentManager().findFragmentByTag(ClassifyFragment.class.getName());
                if (classifyFragment == null) {
                    classifyFragment = ClassifyFragment.getInstance();
                    transaction.add(R.id.mainFrame, classifyFragment, ClassifyFragment.class.getName());
                } else {
                    transaction.show(classifyFragment);
                }
                break;
            case 3:
                this.index = 3;
                shopCarFragment = (ShopCarFragment) getSupportFragmentManager().findFragmentByTag(ShopCarFragment.class.getName());
                if (shopCarFragment == null) {
                    shopCarFragment = new ShopCarFragment();
                    // The cart is the only tab created with arguments, with "type" set to "fm".
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "fm");
                    shopCarFragment.setArguments(bundle);
                    transaction.add(R.id.mainFrame, shopCarFragment, ShopCarFragment.class.getName());
                } else {
                    transaction.show(shopCarFragment);
                }
                break;
            case 4:
                break;
            case 5:
                this.index = 5;
                userFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
                if (userFragment == null) {
                    userFragment = UserFragment.getInstance();
                    transaction.add(R.id.mainFrame, userFragment, UserFragment.class.getName());
                } else {
                    transaction.show(userFragment);
                }
                break;
        }
        // commit() schedules the transaction on the main thread instead of applying it at once, so
        // the fragments change after this method returns.
        transaction.commit();
    }

    /**
     * The four fields are looked up again first, so the transaction hides whatever is actually
     * attached, including instances restored by the system.
     */
    private void hideFragment(FragmentTransaction transaction) {
        newHomeFragment = (NewHomeFragment) getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName());
        classifyFragment = (ClassifyFragment) getSupportFragmentManager().findFragmentByTag(ClassifyFragment.class.getName());
        shopCarFragment = (ShopCarFragment) getSupportFragmentManager().findFragmentByTag(ShopCarFragment.class.getName());
        userFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());

        if (newHomeFragment != null) {
            transaction.hide(newHomeFragment);
        }
        if (classifyFragment != null) {
            transaction.hide(classifyFragment);
        }
        if (shopCarFragment != null) {
            transaction.hide(shopCarFragment);
        }
        if (languageFragment != null) {
            transaction.hide(languageFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    /**
     * Works like hideFragment but removes each fragment and applies the transaction at once with
     * commitNow, so they are detached before the language callback starts the new task and
     * finishes.
     */
    private void removeFragment(FragmentTransaction transaction) {
        newHomeFragment = (NewHomeFragment) getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName());
        classifyFragment = (ClassifyFragment) getSupportFragmentManager().findFragmentByTag(ClassifyFragment.class.getName());
        shopCarFragment = (ShopCarFragment) getSupportFragmentManager().findFragmentByTag(ShopCarFragment.class.getName());
        userFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
        if (newHomeFragment != null) {
            transaction.remove(newHomeFragment);
        }
        if (classifyFragment != null) {
            transaction.remove(classifyFragment);
        }
        if (shopCarFragment != null) {
            transaction.remove(shopCarFragment);
        }
        if (languageFragment != null) {
            transaction.remove(languageFragment);
        }
        if (userFragment != null) {
            transaction.remove(userFragment);
        }
        transaction.commitNow();
    }

    @OnClick({R.id.homeRadioBtn, R.id.classifyRadioBtn, R.id.personImg, R.id.shopCarRadioBtn, R.id.languageRadioBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeRadioBtn:
                showFragment(1);
                break;
            case R.id.classifyRadioBtn:
                showFragment(2);
                break;
            case R.id.personImg:
                // Only an empty user id counts as logged out: TextUtils.equals does not treat null
                // as equal to "", so a null id goes straight to tab 5. The login screen gets index
                // "5" and request code 17.
                if (TextUtils.equals("", Utils.getUserId(this))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("index", "5");
                    startActivityForResult(intent, 17);
                } else {
                    showFragment(5);
                }
                break;
            case R.id.shopCarRadioBtn:
                showFragment(3);
                break;
            case R.id.languageRadioBtn:
                // After a language is picked, every fragment is removed, and MainActivity is
                // started in a cleared new task and this one finishes, so the whole screen is
                // built again.
                PopWindowUtils.showSupportLanguage(mContext, languageRadioBtn, v -> {
                    removeFragment(getSupportFragmentManager().beginTransaction());
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                });
                break;
            default:
                break;
        }
    }

    public void refreshSelf() {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        // CLEAR_TOP clears any activities above MainActivity in the task while starting it again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        // Each extra is checked on its own, so a single intent can trigger more than one of the
        // actions below.
        String change = intent.getStringExtra("change");
        if (TextUtils.equals(change, "language")) {
            //阿拉伯语时布局从右向左显示
            if ("ar".equals(Store.getLanguageLocal(this))) {
                mainConstraint.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                mainConstraint.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

        }
        String refresh = intent.getStringExtra("type");
        // After login the cart reloads, if the cart tab has been created.
        if (TextUtils.equals(refresh, "login")) {
            if (shopCarFragment != null) {
                shopCarFragment.refreh("refresh");
            }
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("country"))) {
            newHomeFragment.refreshNewHome();
        }

        if (TextUtils.equals("1", intent.getStringExtra("success")) && userFragment != null) {
            userFragment.activityChangeFragment();
        }

        //启动的fragmetn
        if (TextUtils.equals("5", intent.getStringExtra("index"))) {
            showFragment(5);
        }

        //刷新界面
        if (TextUtils.equals(intent.getStringExtra("refresh"), "paySuccess")) {
            if (userFragment != null && userFragment.fragemnt02 != null) {
                userFragment.fragemnt02.refresh();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A type of "home", "classify" or "user" switches to tab 1, 2 or 5; an empty or unknown
        // type leaves the current tab as it is.
        String type = intent.getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, "home")) {
                showFragment(1);
            } else if (TextUtils.equals(type, "classify")) {
                showFragment(2);
            } else if (TextUtils.equals(type, "user")) {
                showFragment(5);
            }
        }
    }

    /**
     * 获得会员数据以及积分数据
     */
    public void getMembers(String userId) {
        Map<String, String> map = new HashMap<>();
        // Null or empty ids return before any request is built.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        map.put("userId", userId);
        // The request runs on the io scheduler and the result is handled on the main thread, so
        // the callback can update views. Code "000" stores the member data and loads the round
        // avatar, using the default avatar drawable as placeholder; any other code shows a toast;
        // errors are only logged.
        RetrofitUtil.Api().getMembers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MembersBean>() {
                    @Override
                    public void accept(MembersBean bean) throws Exception {
                        if (TextUtils.equals("000", bean.getCode())) {
                            holder.setMemberInfo(bean.getData());

                            GlideUtils.loadCircleImageView(mContext, bean.getData().getImg(), personImg, R.drawable.avatar);
                        } else {
                            Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, e -> {
                    LLog.d(e.getMessage());
                });
    }

    /**
     * 接下来判断本地版本
     */
    private void apkVersions() {
        // The storage permission is required: if granted, the update manager is registered with
        // forced update, retry on failure and deletion of old APKs before checking; if refused,
        // the process exits.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        new PgyUpdateManager.Builder()
                                .setForced(true)                //设置是否强制更新
                                .setUserCanRetry(true)         //失败后是否提示重新下载
                                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                                .register();
                    } else {
                        // Oups permission denied
                        System.exit(0);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: touchTime starts at 0, so a press at 5000 ms gives 5000 ≥ 1000, shows the toast
        // and sets touchTime to 5000; a second press at 5600 gives 600 < 1000 and exits. Returning
        // true keeps the default back handling from finishing the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                Toast.makeText(getApplicationContext(), "再按一次退应用", Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    //安装应用的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the INSTALL result is handled here, whatever the result code, and the service
        // checks install permission again; request 17 from the login screen is not handled in this
        // method.
        if (requestCode == INSTALL) {
            updateService.checkIsAndroidO();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds through the application context, the same context that bound the service in
        // init.
        getApplicationContext().unbindService(conn);
        super.onDestroy();
    }

}
