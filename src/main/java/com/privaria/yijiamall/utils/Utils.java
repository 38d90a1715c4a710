package com.privaria.yijiamall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.privaria.yijiamall.MainActivity;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.MemberInfo;
import com.privaria.yijiamall.view.activity.ChoiceCountryActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: toasts, money formatting, dates, screen sizes, permissions, network and the
 * toolbar menu popup.
 */
public class Utils {

    /**
     * Shows a short toast. Calls from a background thread are posted to the main thread.
     */
    public static void toastError(Context context, String msg) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * A money amount with two decimals, rounded half up, e.g. 16.8 gives "16.80".
     */
    public static String get3Double(double value) {
        return get4Double(new BigDecimal(String.valueOf(value)));
    }

    /**
     * A money amount with two decimals, rounded half up, without exponent or grouping.
     */
    public static String get4Double(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A yuan price converted with an exchange rate, with two decimals: (100, 0.15) gives "15.00".
     */
    public static String getChangeMoney(double price, double rate) {
        return get4Double(new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(rate))));
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dip, Context context) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * A timestamp as "yyyy-MM-dd HH:mm:ss". Values up to 11 digits are taken as seconds, longer
     * ones as milliseconds. Text that is not a number is returned unchanged.
     */
    public static String times(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            long value = Long.parseLong(time.trim());
            if (Math.abs(value) < 100000000000L) {
                value *= 1000;
            }
            return getDataFormatString(value, "yyyy-MM-dd HH:mm:ss");
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * Milliseconds formatted with the given pattern.
     */
    public static String getDataFormatString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A millisecond value given as text, formatted with the pattern. Other text comes back as is.
     */
    public static String getDataFormatString(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return getDataFormatString(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static boolean selfPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isConn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The logged-in member id: the one held in AppHolder, else the saved "id", else "".
     */
    public static String getUserId(Context context) {
        MemberInfo memberInfo = AppHolder.getInstance().getMemberInfo();
        if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getId())) {
            return memberInfo.getId();
        }
        String id = SharePrefUtil.getString(context, "id", "");
        return id == null ? "" : id;
    }

    /**
     * Loads a picture from an http(s) URL or a local file path. Blocking: call it off the main
     * thread. Returns null when it cannot be read.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            LLog.d("GetLocalOrNetBitmap failed: " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Sets left and right margins (in dp) on every tab, so the indicator line is shorter than the
     * tab. Call it once the tabs are laid out.
     */
    public static void setTabLayoutBottomLine(TabLayout tabLayout, int leftDip, int rightDip) {
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int left = dip2px(leftDip, tabLayout.getContext());
        int right = dip2px(rightDip, tabLayout.getContext());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /**
     * The toolbar menu: home, classify, country choice and "mine" (login first when logged out),
     * shown under the menu icon.
     */
    public static void showPopupWindow(ImageView anchor, Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_search_popwindow1, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, 300, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        contentView.findViewById(R.id.searchHomeLinear1).setOnClickListener(v -> {
            context.startActivity(new Intent(context, MainActivity.class).putExtra("type", "home"));
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.searchClassifyLinear1).setOnClickListener(v -> {
            context.startActivity(new Intent(context, MainActivity.class).putExtra("type", "classify"));
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.searchCountryLinear1).setOnClickListener(v -> {
            context.startActivity(new Intent(context, ChoiceCountryActivity.class).putExtra("type", "shopCar"));
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.searchMineLinear1).setOnClickListener(v -> {
            if (TextUtils.isEmpty(getUserId(context))) {
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("index", "5"));
            } else {
                context.startActivity(new Intent(context, MainActivity.class).putExtra("type", "user"));
            }
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(anchor, -200, 20);
    }
}
