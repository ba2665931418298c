/*
 * Builds a swipeable guide screen from the images in guideImages. initPages inflates one page per
 * image into pageViews: every page but the last gets a "next" button, and the last gets a "start"
 * button that finishes the guide. onCreate runs initPages before creating GuidePagerAdapter with
 * this activity, so pageViews is filled by then. It then binds the circle indicator to the pager
 * and saves the current version name under "version" in preferences.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.image.PreferenceHelper;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_guide)
public class GuideActivity extends BusinessBaseActivity {

    @ViewInject(R.id.viewpager)
    ViewPager viewPager;

    @ViewInject(R.id.circleindicator)
    private CircleIndicator circleIndicator;

    ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * Needs at least one entry, because initPages always reads the last element for the finish
     * page. With the single entry here, the loop in initPages runs zero times and only the finish
     * page is built.
     */
    private int[] guideImages = new int[]{
            R.drawable.guide_4
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPages();
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(adapter);
        circleIndicator.setViewPager(viewPager);
        PreferenceHelper.putString2("version", AppInfo.getVersionName());
    }

    private void initPages() {
        // Stops one short of the end so the last image gets its own page below. For example, with
        // three images, indexes 0 and 1 get "next" pages and index 2 gets the finish page.
        for (int i = 0; i < guideImages.length - 1; i++) {
            View render = View.inflate(this, R.layout.view_pager_last, null);
            Button startView = (Button) render.findViewById(R.id.button_jump);
            startView.setBackgroundResource(R.drawable.guide_next);
            // Each "next" listener receives the index of its own page.
            startView.setOnClickListener(new GuideNextClickListener(this, i));
            ImageView imageView = (ImageView) render.findViewById(R.id.iv_pager);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(render);
        }
        // The last page uses the same layout but has the start background and a finish listener
        // instead of a "next" one.
        View render = View.inflate(this, R.layout.view_pager_last, null);
        Button startView = (Button) render.findViewById(R.id.button_jump);
        startView.setBackgroundResource(R.drawable.guide_start_1);
        startView.setOnClickListener(new GuideFinishClickListener(this));
        ImageView imageView = (ImageView) render.findViewById(R.id.iv_pager);
        imageView.setImageResource(guideImages[guideImages.length - 1]);
        pageViews.add(render);
    }
}
