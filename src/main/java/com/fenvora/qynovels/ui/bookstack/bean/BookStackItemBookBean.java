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

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BookMoodsBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(BookMoodsBean evaluate) {
        this.evaluate = evaluate;
    }
}
