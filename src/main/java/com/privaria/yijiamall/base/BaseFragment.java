/*
 * Abstract fragment base that inflates the subclass's layout, binds ButterKnife views, then calls
 * the subclass's initView and initData in that order, and unbinds on destroy. The BaseFListener
 * methods forward to the same abstract hooks and progress helpers, so code holding the interface
 * reaches the subclass. One ProgressHUD field is shared by the show and dismiss helpers.
 * initToolBar inflates chosen ViewStubs in a header view according to a numeric type and routes
 * taps to a ToolBarClickListener. The plain search listener is read while the toolbar is built,
 * but the search-intent listener only when its view is tapped.
 */
package com.privaria.yijiamall.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.listener.BaseFListener;
import com.privaria.yijiamall.listener.SearchIntentClickListener;
import com.privaria.yijiamall.listener.SearchListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.dialog.ProgressHUD;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment基础封装
 */

public abstract class BaseFragment extends RxFragment implements BaseFListener {
    /**
     * Shared AppHolder singleton, fetched in onCreate so subclasses can use it from initView
     * onward.
     */
    protected AppHolder holder;
    /**
     * Set to the host activity in onCreate and used as the context for the progress HUD and
     * toolbar popups, so it is null before onCreate runs.
     */
    protected Context mContext;
    /**
     * Returned by ButterKnife.bind in onCreateView; it stays null if no view was ever created,
     * which is why onDestroy checks it.
     */
    private Unbinder unbinder;
    /**
     * Handed the toolbar's EditText only once, inside initToolBar for type 6, so it must be set
     * before that call to receive it.
     */
    private SearchListener searchListener;
    /**
     * Read on each tap of the search text in toolbar types 4 and 7, so it may be set before or
     * after initToolBar; while null, those taps do nothing.
     */
    private SearchIntentClickListener searchIntentClickListener;

    /**
     * Holds only the most recently shown HUD; showing again replaces the reference, so a later
     * dismiss reaches only that latest one.
     */
    protected ProgressHUD mProgressHUD;

    /**
     * Layout resource inflated by onCreateView and also returned through getContentViewIdBase.
     */
    protected abstract int attachLayoutId();

    /**
     * Called right after initView in onCreateView, so bound views already exist when data setup
     * starts.
     */
    protected abstract void initData() throws NullPointerException;

    /**
     * Receives the freshly inflated root after ButterKnife binding and before initData.
     */
    protected abstract void initView(View view);

    /**
     * The three BaseFListener methods below only forward to the abstract hooks, so callers going
     * through the interface get the same layout id and setup as the lifecycle path.
     */
    @Override
    public int getContentViewIdBase() {
        return attachLayoutId();
    }

    @Override
    public void initViewBase(View mContentView) {
        initView(mContentView);
    }

    @Override
    public void initDataBase() {
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mContext and holder are ready by the time initView
        // and initData are called.
        mContext = getActivity();
        holder = AppHolder.getInstance();
    }

    /**
     * Main-thread EventBus handler for String events; it does nothing here, and subclasses
     * override it to react to messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHandle(String message) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View inflateView = inflater.inflate(attachLayoutId(), container, false);
        // Binding before initView lets subclasses use their bound fields inside initView and
        // initData.
        unbinder = ButterKnife.bind(this, inflateView);
        initView(inflateView);
        initData();
        return inflateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing before unbinding closes a HUD a subclass left open, together with the
        // fragment.
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /*
     *******************************
     *       提示进度条        *
     *******************************
     */

    @Override
    public void showProgressDialogBase() {
        showProgressDialog();
    }

    public void showProgressDialog() {
        // Shows the default loading text through showProgressWithText.
        showProgressWithText(true, "加载中...");
    }

    @Override
    public void dismissProgressDialogBase() {
        dismissProgressDialog();
    }

    public void dismissProgressDialog() {
        // The text argument is ignored when state is false; only the stored HUD is dismissed.
        showProgressWithText(false, "加载中...");
    }

    /**
     * true creates a new HUD on mContext with the given text and stores it; false dismisses the
     * stored HUD if there is one and does nothing when none was ever shown. The reference is kept
     * after dismissal.
     */
    public void showProgressWithText(boolean state, String text) {
        if (state) {
            mProgressHUD = ProgressHUD.show(mContext, text, true, true, null);
        } else {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
        }
    }

    /**
     * [返回键][标题][菜单键][定位][服务][扫一扫][搜索]
     * [0    ][1   ][2     ][3   ][4   ][5     ][6   ]
     * <p>
     * setType
     * 0：暂未定义
     * 1：[0][1][][][][]
     * 2：[0][1][2][][][]
     * 3：[0][][2][][][]
     * 4：[][][][3][4][5]
     * 5：[0][][][][4][5]
     * 6：[][][][][4][5]
     * 7：[0][][2][][][]
     * 8：[][1][2][][][]
     */

    protected void initToolBar(int type, String titleStr, ToolBarClickListener toolBarClickListener, View headView) {
        // ViewStub.inflate replaces each stub in its parent, so a second inflate of the same stub
        // throws; call initToolBar once per header view. Stubs not chosen by the type stay
        // uninflated and take no space.
        ViewStub viewStubReturn = headView.findViewById(R.id.viewStubReturn);
        ViewStub viewStubTitle = headView.findViewById(R.id.viewStubTitle);
        ViewStub viewStubMenu = headView.findViewById(R.id.viewStubMenu);
        ViewStub viewStubSearch = headView.findViewById(R.id.viewStubSearch);
        ViewStub viewStubSearch1 = headView.findViewById(R.id.viewStubSearch1);
        View view;
        ImageView toolbarReturn, toolbarMenu, toolbarRichScan;
        // type picks the stubs and the callback ids: for example type 4 inflates the return, menu
        // and search1 stubs, shows location, service and scan icons, and wires them to ids 3, 4
        // and 5. Any type outside 1 to 8 inflates nothing.
        switch (type) {
            case 1:
                view = viewStubReturn.inflate();
                View view1 = viewStubTitle.inflate();
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                TextView toolbarTitle = view1.findViewById(R.id.toolbarTitle);
                toolbarReturn.setImageResource(R.drawable.back);
                toolbarTitle.setText(titleStr);
                // id 1 makes a tap on the back icon call returnClick.
                clickListener(toolbarReturn, 1, toolBarClickListener);
                break;
            case 2:
                view = viewStubReturn.inflate();
                View view2 = viewStubTitle.inflate();
                View view3 = viewStubMenu.inflate();
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                TextView toolbarTitle2 = view2.findViewById(R.id.toolbarTitle);
                toolbarMenu = view3.findViewById(R.id.toolbarMenu);
                toolbarReturn.setImageResource(R.drawable.back);
                toolbarTitle2.setText(titleStr);
                toolbarMenu.setImageResource(R.drawable.meau);
                clickListener(toolbarReturn, 1, toolBarClickListener);
                clickListener(toolbarMenu, 2, toolBarClickListener);
                final ImageView menuImg2 = toolbarMenu;
                // This replaces the listener clickListener just set on the menu icon, so a tap
                // opens the popup through Utils.showPopupWindow instead of calling menuClick.
                toolbarMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showPopupWindow(menuImg2, mContext);
                    }
                });
                break;
            case 3:
                view = viewStubReturn.inflate();
                View view4 = viewStubMenu.inflate();
                View view5 = viewStubSearch.inflate();
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                toolbarMenu = view4.findViewById(R.id.toolbarMenu);
                toolbarRichScan = view5.findViewById(R.id.toolbarRichScan);
                // The search stub also carries a scan icon; hiding it leaves return, menu and an
                // editable search field.
                toolbarRichScan.setVisibility(View.GONE);
                toolbarReturn.setImageResource(R.drawable.back);
                toolbarMenu.setImageResource(R.drawable.meau);
                clickListener(toolbarReturn, 1, toolBarClickListener);
                clickListener(toolbarMenu, 2, toolBarClickListener);
                final ImageView menuImg3 = toolbarMenu;
                toolbarMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LLog.e("0000000000000000000000");
                        Utils.showPopupWindow(menuImg3, mContext);
                    }
                });
                break;
            case 4:
                view = viewStubReturn.inflate();
                View view6 = viewStubMenu.inflate();
                View view7 = viewStubSearch1.inflate();
                TextView toolbarSearch1 = view7.findViewById(R.id.toolbarSearch1);
                // The search text acts as a button; the intent listener field is checked at tap
                // time, not now.
                toolbarSearch1.setOnClickListener(v -> {
                    if (searchIntentClickListener != null) {
                        searchIntentClickListener.searchIntent();
                    }
                });
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                toolbarMenu = view6.findViewById(R.id.toolbarMenu);
                toolbarRichScan = view7.findViewById(R.id.toolbarRichScan);
                toolbarRichScan.setVisibility(View.VISIBLE);
                toolbarRichScan.setImageResource(R.drawable.richscan);
                // The return slot is reused for the location icon and wired to id 3, and the menu
                // slot holds the service icon wired to id 4.
                toolbarReturn.setImageResource(R.drawable.location);
                toolbarMenu.setImageResource(R.drawable.service);
                clickListener(toolbarReturn, 3, toolBarClickListener);
                clickListener(toolbarMenu, 4, toolBarClickListener);
                clickListener(toolbarRichScan, 5, toolBarClickListener);
                break;
            case 5:
                view = viewStubReturn.inflate();
                View view8 = viewStubMenu.inflate();
                View view9 = viewStubSearch.inflate();
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                toolbarMenu = view8.findViewById(R.id.toolbarMenu);
                toolbarRichScan = view9.findViewById(R.id.toolbarRichScan);
                toolbarRichScan.setVisibility(View.VISIBLE);
                toolbarRichScan.setImageResource(R.drawable.richscan);
                // Same buttons as type 4 except that the first slot is a real back button with id
                // 1 and the search area is the editable field rather than search1.
                toolbarReturn.setImageResource(R.drawable.back);
                toolbarMenu.setImageResource(R.drawable.service);
                clickListener(toolbarReturn, 1, toolBarClickListener);
                clickListener(toolbarMenu, 4, toolBarClickListener);
                clickListener(toolbarRichScan, 5, toolBarClickListener);
                break;
            case 6:
                // No return stub is inflated, so only the service icon, the scan icon and the
                // editable search field appear.
                View view10 = viewStubMenu.inflate();
                View view11 = viewStubSearch.inflate();
                toolbarMenu = view10.findViewById(R.id.toolbarMenu);
                toolbarRichScan = view11.findViewById(R.id.toolbarRichScan);
                toolbarRichScan.setVisibility(View.VISIBLE);
                toolbarRichScan.setImageResource(R.drawable.richscan);
                toolbarMenu.setImageResource(R.drawable.service);
                EditText editText = view11.findViewById(R.id.toolbarSearch);
                // The EditText is handed over synchronously here, so a listener set after this
                // call never receives it.
                if (searchListener != null) {
                    searchListener.search(editText);
                }
                clickListener(toolbarMenu, 4, toolBarClickListener);
                clickListener(toolbarRichScan, 5, toolBarClickListener);
                break;
            case 7:
                view = viewStubReturn.inflate();
                View view12 = viewStubMenu.inflate();
                View view13 = viewStubSearch1.inflate();
                TextView toolbarSearch2 = view13.findViewById(R.id.toolbarSearch1);
                toolbarSearch2.setOnClickListener(v -> {
                    if (searchIntentClickListener != null) {
                        searchIntentClickListener.searchIntent();
                    }
                });
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                toolbarMenu = view12.findViewById(R.id.toolbarMenu);
                toolbarRichScan = view13.findViewById(R.id.toolbarRichScan);
                // Same buttons as type 3, but with the tap-to-open search1 text in place of the
                // editable field.
                toolbarRichScan.setVisibility(View.GONE);
                toolbarReturn.setImageResource(R.drawable.back);
                toolbarMenu.setImageResource(R.drawable.meau);
                clickListener(toolbarReturn, 1, toolBarClickListener);
                clickListener(toolbarMenu, 2, toolBarClickListener);
                final ImageView menuImg7 = toolbarMenu;
                // As in types 2 and 3, this replaces the menu's clickListener, so the tap shows
                // the popup.
                toolbarMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showPopupWindow(menuImg7, mContext);
                    }
                });
                break;
            case 8:
                view = viewStubReturn.inflate();
                View view14 = viewStubTitle.inflate();
                View view15 = viewStubMenu.inflate();
                toolbarReturn = view.findViewById(R.id.toolbarReturn);
                // The back view is inflated but hidden, leaving title and menu; its listener is
                // still attached but a GONE view cannot be tapped.
                toolbarReturn.setVisibility(View.GONE);
                TextView toolbarTitle3 = view14.findViewById(R.id.toolbarTitle);
                toolbarMenu = view15.findViewById(R.id.toolbarMenu);
                toolbarTitle3.setText(titleStr);
                toolbarMenu.setImageResource(R.drawable.meau);
                clickListener(toolbarReturn, 1, toolBarClickListener);
                clickListener(toolbarMenu, 2, toolBarClickListener);
                final ImageView menuImg8 = toolbarMenu;
                toolbarMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showPopupWindow(menuImg8, mContext);
                    }
                });
                break;
        }
    }

    /**
     * Only stored; the value is read each time the search1 text is tapped.
     */
    public void setSearchIntentClickListener(SearchIntentClickListener searchIntentClickListener) {
        this.searchIntentClickListener = searchIntentClickListener;
    }

    /**
     * Maps a slot id to one ToolBarClickListener callback at tap time: 1 return, 2 menu, 3
     * location, 4 service, 5 scan, 6 search with the view cast to EditText. The listener is
     * dereferenced on tap, so it must be non-null for any type that wires a slot; unknown ids do
     * nothing.
     */
    private void clickListener(View view, final int id, final ToolBarClickListener toolBarClickListener) {
        view.setOnClickListener(v -> {
            switch (id) {
                case 1:
                    toolBarClickListener.returnClick();
                    break;
                case 2:
                    toolBarClickListener.menuClick();
                    break;
                case 3:
                    toolBarClickListener.locationClick();
                    break;
                case 4:
                    toolBarClickListener.serviceClick();
                    break;
                case 5:
                    toolBarClickListener.richScan();
                    break;
                case 6:
                    toolBarClickListener.searchClick((EditText) view);
                    break;
            }
        });
    }

    /**
     * Must be set before initToolBar is called with type 6, since the field is read only during
     * that call.
     */
    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }
}
