/*
 * Builds, but does not show, a bottom sheet dialog made in code. Its rows are system share, copy
 * link, open in browser, an optional refresh and cancel, stacked in that order and each created by
 * addItem. Every row dismisses the dialog before it acts.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 网页分享弹框（底部）：分享、复制链接、浏览器打开、刷新
 */
public class ShareUtils {

    /**
     * Invoked by the refresh row; passing null to ininShareDialog leaves that row out.
     */
    public interface onWebRefresh {
        void onRefresh();
    }

    /**
     * @param url     分享的链接
     * @param title   分享标题
     * @param code    分享类型（调用方传 "12" 或 ""），系统分享不区分
     * @param icon    分享图标地址，系统分享只带文字
     * @param content 分享内容
     * @param refresh 不为空时显示“刷新”
     */
    public static Dialog ininShareDialog(final Activity activity, final String url, final String title, String code, String icon,
                                         final String content, final onWebRefresh refresh) {
        // The caller must call show() on the returned dialog.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        addItem(activity, layout, "分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // Shared as plain text: the title is the subject, and the body is title, content
                // and URL joined by newlines; code and icon do not enter the intent.
                intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
                // Wrapped in a chooser, so the user picks the target app each time.
                activity.startActivity(Intent.createChooser(intent, title));
            }
        });
        addItem(activity, layout, "复制链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The title is only the clip label; the URL is the copied text.
                cm.setPrimaryClip(ClipData.newPlainText(title, url));
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        addItem(activity, layout, "在浏览器中打开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // A URL with no activity to open it throws, and the user sees a toast instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(activity, "没有可用的浏览器", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (refresh != null) {
            addItem(activity, layout, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    refresh.onRefresh();
                }
            });
        }
        addItem(activity, layout, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        // Configured after setContentView; bottom gravity with full width and wrapped height makes
        // the dialog a sheet along the bottom of the screen.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Each row is a centred 16 sp black label, full width and 50 dp tall, with the given click
     * listener.
     */
    private static void addItem(Context context, LinearLayout layout, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        // applyDimension turns 50 dp into pixels and the int cast truncates, e.g. 150 px at
        // density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        item.setOnClickListener(listener);
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
