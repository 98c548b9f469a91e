/*
 * Runs a three-page onboarding pager that ends on the paid screen. loadGuidePages, reached through
 * onViewBound, fills entities with one image, feature line and introduction per page. initPager
 * hands that list to the BannerViewPager and wires an action button that moves forward one page
 * per tap. The button reads Next until the final page, where it shows the get-paid label. A tap
 * there logs an event, opens PaidActivity and finishes this screen, and since back presses are
 * ignored, the button is the only way forward.
 */
package com.cloud.smartcleaner.module.launch;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.adapter.GuideBannerAdapter;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.model.entity.GuideEntity;
import com.cloud.smartcleaner.module.paid.PaidActivity;
import com.cloud.smartcleaner.tracking.PurchaseTracker;
import com.cloud.smartcleaner.util.ActivityNavigator;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuideActivity extends BaseActivity {
    /**
     * Filled by loadGuidePages; its size decides which page counts as the last one, both for the
     * button label and for the click action.
     */
    private List<GuideEntity> entities = new ArrayList<>();

    private void loadGuidePages() {
        Resources resources = getResources();
        String[] features = resources.getStringArray(R.array.guide_features);
        String[] introduction = resources.getStringArray(R.array.guide_instruction);
        // The count is fixed at three pages, so both string arrays need at least three items or
        // indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            // Looks up the drawables guide0, guide1 and guide2 by name; getIdentifier returns 0
            // when a name has no matching drawable.
            int id = resources.getIdentifier(String.format(Locale.CHINA, "guide%d", i), "drawable", getPackageName());
            GuideEntity entity = new GuideEntity();
            entity.imageRes = id;
            entity.features = features[i];
            entity.introduction = introduction[i];
            entities.add(entity);
        }
    }

    private void initPager() {
        BannerViewPager pager = findViewById(R.id.pager);
        pager.setAutoPlay(false);
        TextView actionButton = findViewById(R.id.actionButton);
        pager.setCanLoop(false);
        pager.setScrollDuration(400);
        pager.setLifecycleRegistry(getLifecycle());
        pager.setIndicatorStyle(2);
        pager.setIndicatorGravity(3);
        pager.a(getResources().getDimensionPixelOffset(R.dimen.dp_30));
        pager.setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_15));
        pager.c(getResources().getDimensionPixelOffset(R.dimen.dp_40));
        pager.setIndicatorMargin(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_60));
        pager.setIndicatorSliderColor(ContextCompat.getColor(this, R.color.scan_status_color2), ContextCompat.getColor(this, R.color.guide_config));
        pager.setAdapter(new GuideBannerAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With three entities, position 2 is the last page and gets the get-paid label,
                // while positions 0 and 1 read Next.
                if (position == entities.size() - 1) {
                    actionButton.setText(getString(R.string.get_paid));
                } else {
                    actionButton.setText(getString(R.string.next));
                }
            }
        });
        pager.create(entities);
        actionButton.setOnClickListener(v -> {
            int currentPage = pager.getCurrentItem();
            if (currentPage == entities.size() - 1) {
                // Disabling the button stops a second tap from starting PaidActivity again before
                // finish takes effect.
                actionButton.setEnabled(false);
                PurchaseTracker.trackEvent(this, "try_click");
                ActivityNavigator.start(this, PaidActivity.class);
                finish();
            } else {
                // Page 0 logs first_try_click, and every other page before the last logs
                // second_try_click.
                if (currentPage == 0) {
                    PurchaseTracker.trackEvent(this, "first_try_click");
                } else {
                    PurchaseTracker.trackEvent(this, "second_try_click");
                }
                // setCurrentItem moves forward one page, which fires onPageSelected and so updates
                // the label.
                currentPage++;
                pager.setCurrentItem(currentPage);
            }
        });
    }

    @Override
    public boolean onViewBound() {
        loadGuidePages();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initPager();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the guide screen.
    }
}
