// Stand-in for the maker's ads and statistics service (not served): page names for statistics.
package com.brarefen.basecore;

public class EventStatConstant {
    public static final String PAGE_TAB_HOME = "page_tab_home";
    public static final String PAGE_TAB2 = "page_tab2";
}
