package com.cloud.smartcleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.model.entity.GuideEntity;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Guide pages: each shows a GuideEntity's image, its feature line and its introduction.
 */
public class GuideBannerAdapter extends BaseBannerAdapter<GuideEntity> {

    /**
     * Every page uses item_guide, whatever the view type.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_guide;
    }

    /**
     * item_guide must hold all three ids. A missing one gives null, and the call on it throws
     * NullPointerException.
     */
    @Override
    protected void bindData(View page, GuideEntity item, int position) {
        // imageRes 0 (no drawable found) leaves the image empty.
        ((ImageView) page.findViewById(R.id.guide_image)).setImageResource(item.imageRes);
        ((TextView) page.findViewById(R.id.guide_features)).setText(item.features);
        ((TextView) page.findViewById(R.id.guide_introduction)).setText(item.introduction);
    }
}
