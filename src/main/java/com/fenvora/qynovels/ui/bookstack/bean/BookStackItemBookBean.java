/*
 * Read-only holder for one book of a book-stack list. With no setters or constructor, its fields
 * are set only by reflection. Otherwise they keep Java defaults: 0 for the ints and null for the
 * strings and evaluate.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;

/**
 * One book of a book-stack list.
 */
public class BookStackItemBookBean {
    private int bookId;
    private String name;
    private String coverImg;
    private String icon;
    private int position;
    private BookMoodsBean evaluate;

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }

    public BookMoodsBean getEvaluate() {
        return evaluate;
    }
}
