/*
 * Shows swipeable full-screen guide images, built entirely in code. A ViewPager's adapter creates
 * one page per entry in guideImages. The last page adds a button that opens LoginActivity and
 * finishes this activity. Pages are plain views, so instantiateItem adds each page to the
 * container and returns it as the key, and destroyItem removes it again.
 */
package com.dravevel.resource.resource.investigation.newweb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;

/**
 * 首次安装的功能引导页，最后一页点击“立即体验”进入登录页
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Page count and order follow this array, and the button goes on whichever image is last.
     */
    private final int[] guideImages = {R.mipmap.guide_01, R.mipmap.guide_02, R.mipmap.guide_03};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        // The pager is not inflated from a layout, so it is given a generated id for view state
        // saving.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new GuideAdapter());
        setContentView(viewPager);
    }

    private void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(GuideActivity.this);
            ImageView imageView = new ImageView(GuideActivity.this);
            // CENTER_CROP fills the page and crops the overflow while keeping the aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(guideImages[position]);
            page.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //最后一页显示进入按钮
            if (position == guideImages.length - 1) {
                // Sizes below are dp times density, e.g. density 3 gives 90 px horizontal padding,
                // 30 px vertical padding and a 180 px bottom margin.
                float density = getResources().getDisplayMetrics().density;
                TextView tvStart = new TextView(GuideActivity.this);
                tvStart.setText("立即体验");
                tvStart.setTextColor(Color.WHITE);
                // setTextSize(float) takes sp.
                tvStart.setTextSize(16);
                tvStart.setGravity(Gravity.CENTER);
                tvStart.setBackgroundColor(Color.parseColor("#2F7CF6"));
                int padH = (int) (30 * density);
                int padV = (int) (10 * density);
                tvStart.setPadding(padH, padV, padH, padV);
                tvStart.setOnClickListener(v -> gotoLogin());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.bottomMargin = (int) (60 * density);
                page.addView(tvStart, lp);
            }
            // ViewPager shows only pages that are added to the container here.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }
}
