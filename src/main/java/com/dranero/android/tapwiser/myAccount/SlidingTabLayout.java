/*
 * Keeps a horizontally scrolling row of tabs in step with a ViewPager. setViewPager registers a
 * PageListener and builds one tab per adapter page in populateTabStrip. Per-position settings
 * (fallback titles, custom layouts, icon visibility and online status) are kept in sparse arrays,
 * so they reach tabs that already exist at once and tabs built later during a rebuild. A tap on a
 * tab sets the pager's current item. The pager's selection then moves the TabStrip's selected
 * index, scrolls that tab into view and is passed on to the outside listener; TabStrip draws the
 * underline under its selected child.
 */
package com.dranero.android.tapwiser.myAccount;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip above My Account's pager: one tab per page, titled by the pager adapter (a title
 * set with setTabTitle labels a tab whose page has none), a tap selects its page, and the selected
 * tab is underlined in the colorizer's colour. A page may get its own tab view (title and an icon
 * that shows an online status).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** The indicator colour of the tab at a position. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Height of the underline in dp; dp() converts it to pixels on each draw.
     */
    private static final int INDICATOR_HEIGHT_DP = 3;
    /**
     * Padding on all four sides of the default text tabs, also in dp.
     */
    private static final int TAB_PADDING_DP = 12;

    /**
     * The scroll view's only child. It holds the tabs in page order, so a child's index equals its
     * page position, which titleViewAt and iconViewAt rely on.
     */
    private final TabStrip tabStrip;
    /**
     * Fallback titles by position, used only where the adapter's getPageTitle returns null.
     */
    private final SparseArray<CharSequence> titles = new SparseArray<>();
    /**
     * Per position, {layoutId, titleViewId, iconViewId} in that index order. A position absent
     * here gets a plain TextView tab.
     */
    private final SparseArray<int[]> customTabViews = new SparseArray<>();
    /**
     * SparseBooleanArray.get returns false for unset positions, so icons start offline unless set.
     */
    private final SparseBooleanArray onlineStatus = new SparseBooleanArray();
    /**
     * Unset positions read as false, so custom-tab icons are hidden until
     * setTabIconVisible(position, true).
     */
    private final SparseBooleanArray iconVisible = new SparseBooleanArray();
    /**
     * Null until setViewPager; setTabTitle and setCustomTabView check it before touching the tabs.
     */
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabColorizer colorizer;
    private Activity activity;
    /**
     * Read only in populateTabStrip, so a change takes effect at the next rebuild.
     */
    private boolean distributeEvenly;
    private boolean rebranding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the scroll view's width when the tabs are narrower,
        // which lets weighted (evenly distributed) tabs fill the row.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** The activity whose inflater builds the custom tab views. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always stores the title, but changes a visible tab only when the adapter gives that page no
     * title. For example, if the adapter titles page 1 "Orders", setTabTitle(1, "X") is stored and
     * the tab keeps "Orders".
     */
    public void setTabTitle(int position, CharSequence title) {
        titles.put(position, title);
        TextView titleView = titleViewAt(position);
        if (titleView != null && viewPager != null && viewPager.getAdapter().getPageTitle(position) == null) {
            titleView.setText(title);
        }
    }

    /** The tab at position is built from layoutId, with its title in titleViewId and its icon in iconViewId. */
    public void setCustomTabView(int position, int layoutId, int titleViewId, int iconViewId) {
        // Rebuilds the whole strip once a pager is set, because the existing tab at that position
        // is a different view.
        customTabViews.put(position, new int[]{layoutId, titleViewId, iconViewId});
        if (viewPager != null) {
            populateTabStrip();
        }
    }

    /** The icon of the tab at position shows online (activated) or offline. */
    public void setTabOnlineStatus(int position, boolean online) {
        // Stored so a rebuild restores it; only a custom tab has an icon to update now.
        onlineStatus.put(position, online);
        View icon = iconViewAt(position);
        if (icon != null) {
            icon.setActivated(online);
        }
    }

    public void setTabIconVisible(int position, boolean visible) {
        iconVisible.put(position, visible);
        View icon = iconViewAt(position);
        if (icon != null) {
            icon.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Colours repeat by position: with two colours, tab 2 gets colors[0]. The invalidate
        // redraws the underline in the new colour.
        colorizer = position -> colors[position % colors.length];
        tabStrip.invalidate();
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        this.colorizer = colorizer;
        tabStrip.invalidate();
    }

    /** Rebranded tabs show their titles in capitals, as the rebranded buttons do. */
    public void setIsRebranding(boolean rebranding) {
        // Updates the tabs that exist now; tabs built later pick the flag up in populateTabStrip.
        this.rebranding = rebranding;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView titleView = titleViewAt(i);
            if (titleView != null) {
                titleView.setAllCaps(rebranding);
            }
        }
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Told of the pager's page changes after the strip has followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // The strip is built from the adapter the pager holds at this call. A null pager leaves
        // the current tabs as they are.
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // Clears first so a rebuild replaces the tabs instead of appending to them; with no
        // adapter the strip stays empty.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity != null ? activity : getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            TextView titleView;
            int[] custom = customTabViews.get(i);
            if (custom != null) {
                // Inflated against tabStrip with attachToRoot false, so the layout params are
                // resolved; the tab is added below with its own params.
                tab = inflater.inflate(custom[0], tabStrip, false);
                titleView = tab.findViewById(custom[1]);
                View icon = tab.findViewById(custom[2]);
                if (icon != null) {
                    icon.setVisibility(iconVisible.get(i) ? VISIBLE : GONE);
                    icon.setActivated(onlineStatus.get(i));
                }
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                int padding = dp(TAB_PADDING_DP);
                titleView.setPadding(padding, padding, padding, padding);
                tab = titleView;
            }
            // The adapter's title wins, and the stored title is the fallback.
            CharSequence title = adapter.getPageTitle(i);
            if (titleView != null) {
                titleView.setText(title != null ? title : titles.get(i));
                titleView.setAllCaps(rebranding);
            }
            // Evenly: width 0 with weight 1 splits the row into equal shares; otherwise each tab
            // is as wide as its content.
            LinearLayout.LayoutParams params = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A final copy of the index, captured by the click lambda.
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, params);
        }
        // Marks the pager's current page after a rebuild, since select also sets each new child's
        // selected state.
        tabStrip.select(viewPager.getCurrentItem());
    }

    /**
     * Null when no tab exists at the position. For a custom tab, the view with titleViewId is cast
     * to TextView; a default tab is itself the TextView.
     */
    private TextView titleViewAt(int position) {
        View tab = tabStrip.getChildAt(position);
        int[] custom = customTabViews.get(position);
        if (tab == null) {
            return null;
        }
        return custom != null ? (TextView) tab.findViewById(custom[1]) : (TextView) tab;
    }

    /**
     * Only custom tabs carry an icon; default tabs give null.
     */
    private View iconViewAt(int position) {
        View tab = tabStrip.getChildAt(position);
        int[] custom = customTabViews.get(position);
        return tab != null && custom != null ? tab.findViewById(custom[2]) : null;
    }

    /**
     * dp to pixels, rounded: 3 dp at density 2.0 is 6 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selects first, then scrolls so the tab's left edge is at the start of the visible
            // area, as far as the scroll range allows.
            tabStrip.select(position);
            View tab = tabStrip.getChildAt(position);
            if (tab != null) {
                smoothScrollTo(tab.getLeft(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** The row of tabs, which underlines the selected one. */
    private class TabStrip extends LinearLayout {
        /**
         * Reused on each draw; only its colour changes.
         */
        private final Paint indicatorPaint = new Paint();
        /**
         * Index of the underlined child, 0 until select is called.
         */
        private int selected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw without a background; this is needed for the underline to
            // be drawn.
            setWillNotDraw(false);
        }

        /**
         * Sets each child's selected state so state-list drawables and text colours follow the
         * page.
         */
        void select(int position) {
            selected = position;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selected);
            // No underline when the index has no child (for example an empty strip) or when no
            // colorizer is set.
            if (tab == null || colorizer == null) {
                return;
            }
            indicatorPaint.setColor(colorizer.getIndicatorColor(selected));
            // The bar spans the selected tab's left to right edge and the bottom
            // INDICATOR_HEIGHT_DP of the strip.
            canvas.drawRect(tab.getLeft(), getHeight() - dp(INDICATOR_HEIGHT_DP), tab.getRight(), getHeight(),
                    indicatorPaint);
        }
    }
}
