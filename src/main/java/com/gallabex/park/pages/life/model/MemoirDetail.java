/*
 * A Memoir plus its list of chapters; every other field is inherited.
 */
package com.gallabex.park.pages.life.model;

import java.util.List;

public class MemoirDetail extends Memoir {
    public List<MemoirChapter> chapters;
}
