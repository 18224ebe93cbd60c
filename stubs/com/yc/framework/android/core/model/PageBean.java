// Stand-in for the maker's framework (com.yc.framework): one page of a list.
package com.yc.framework.android.core.model;

import java.util.List;

public class PageBean<T> {
    public List<T> list;
    public int total;
    public boolean hasNextPage;
}
