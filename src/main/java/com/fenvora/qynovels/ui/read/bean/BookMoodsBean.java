package com.fenvora.qynovels.ui.read.bean;

/**
 * A book's evaluation: how many people read it and its score.
 */
public class BookMoodsBean {
    private int totalPeopleNum;
    private double score;

    public int getTotalPeopleNum() {
        return totalPeopleNum;
    }

    public double getScore() {
        return score;
    }
}
