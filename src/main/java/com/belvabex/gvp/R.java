package com.belvabex.gvp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int horizontal_spacing = 2130969325;
        public static final int num_columns = 2130969583;
        public static final int page_size = 2130969603;
        public static final int scroll_bar_enable = 2130969715;
        public static final int vertical_spacing = 2130970053;
        public static final int fastScrollEnabled = 2130969258;
        public static final int fastScrollHorizontalThumbDrawable = 2130969259;
        public static final int fastScrollHorizontalTrackDrawable = 2130969260;
        public static final int fastScrollVerticalThumbDrawable = 2130969261;
        public static final int fastScrollVerticalTrackDrawable = 2130969262;
        public static final int layoutManager = 2130969423;
        public static final int reverseLayout = 2130969692;
        public static final int spanCount = 2130969761;
        public static final int stackFromEnd = 2130969816;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165486;
        public static final int fastscroll_margin = 2131165487;
        public static final int fastscroll_minimum_range = 2131165488;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165496;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165497;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165498;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131296854;
        public static final int rv_rvg_pager = 2131297900;

        private id() {
        }
    }

    public static final class layout {
        public static final int widget_recycler_view_pager = 2131493922;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] GridViewPager = new int[]{2130969325, 2130969583, 2130969603, 2130969715, 2130970053};
        public static final int GridViewPager_horizontal_spacing = 0;
        public static final int GridViewPager_num_columns = 1;
        public static final int GridViewPager_page_size = 2;
        public static final int GridViewPager_scroll_bar_enable = 3;
        public static final int GridViewPager_vertical_spacing = 4;
        public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969423, 2130969692, 2130969761, 2130969816};
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
