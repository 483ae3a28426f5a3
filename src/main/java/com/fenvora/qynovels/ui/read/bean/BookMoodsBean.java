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

    public void setTotalPeopleNum(int totalPeopleNum) {
        this.totalPeopleNum = totalPeopleNum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
