// Stand-in for BannerViewPager: a ViewPager2 of adapter pages with a drawn page indicator, optional
// auto play, and a timed scroll to a chosen page.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true, loop = true;
    private int duration, style, gravity = Gravity.CENTER_HORIZONTAL, normalWidth, checkedWidth, gap, height;
    private int marginLeft, marginRight, marginBottom, normalColor = Color.LTGRAY, checkedColor = Color.DKGRAY;
    private ValueAnimator scroll;
    private int target;
    private final Runnable next = () -> {
        int item = getCurrentItem() + 1;
        if (item < adapter.getItemCount() || loop) {
            setCurrentItem(item % adapter.getItemCount());
            play();
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = gap = (int) (8 * dp);
        height = (int) (4 * dp);
        marginBottom = (int) (16 * dp);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /** Turn the pages every few seconds. */
    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        play();
        return this;
    }

    /** Auto play goes from the last page back to the first. */
    public BannerViewPager<T> setCanLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    /** The scroll duration in ms, used by setCurrentItem. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /** Auto play pauses with the screen and stops when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    /** 0 round dots (normal width across), anything else bars of the set widths. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        this.style = style;
        return this;
    }

    /** Horizontal android.view.Gravity (3 left, 1 centre, 5 right). */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** setIndicatorSliderWidth of the unchecked slides. */
    public BannerViewPager<T> a(int width) {
        normalWidth = width;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        this.gap = gap;
        return this;
    }

    /** setIndicatorSliderWidth of the checked slide. */
    public BannerViewPager<T> c(int width) {
        checkedWidth = width;
        return this;
    }

    /** The top margin does not apply: the indicator sits at the bottom. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Shows one page per item. */
    public void create(List<T> data) {
        adapter.setData(data);
        invalidate();
        play();
    }

    /** The page shown, or the one being scrolled to. */
    public int getCurrentItem() {
        return scroll != null ? target : pager.getCurrentItem();
    }

    /** Scrolls to the page; to a neighbour page in the set scroll duration. */
    public void setCurrentItem(int item) {
        if (scroll != null) {
            scroll.end();
        }
        int from = pager.getCurrentItem();
        if (duration <= 0 || pager.getWidth() == 0 || Math.abs(item - from) != 1) {
            pager.setCurrentItem(item);
            return;
        }
        // ViewPager2 has no scroll duration, so the scroll is a timed fake drag.
        target = item;
        float[] dragged = {0};
        scroll = ValueAnimator.ofFloat(0, pager.getWidth() * (item - from)).setDuration(duration);
        scroll.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            pager.fakeDragBy(dragged[0] - value);
            dragged[0] = value;
        });
        scroll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scroll = null;
                pager.endFakeDrag();
                if (pager.getCurrentItem() != item) {
                    pager.setCurrentItem(item, false);
                }
            }
        });
        pager.beginFakeDrag();
        scroll.start();
    }

    private void play() {
        removeCallbacks(next);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            play();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            removeCallbacks(next);
        }
    }

    /** Draws the indicator over the pages: one slide per page, the current one checked. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        int checked = style == 0 ? normalWidth : checkedWidth;
        float h = style == 0 ? normalWidth : height;
        float total = (count - 1) * (normalWidth + gap) + checked;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.LEFT ? marginLeft
                : horizontal == Gravity.RIGHT ? getWidth() - marginRight - total : (getWidth() - total) / 2;
        float y = getHeight() - marginBottom - h;
        for (int i = 0; i < count; i++) {
            float w = i == current ? checked : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawRoundRect(x, y, x + w, y + h, h / 2, h / 2, paint);
            x += w + gap;
        }
    }
}
