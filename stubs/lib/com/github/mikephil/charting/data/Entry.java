// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): one data point.
package com.github.mikephil.charting.data;

/** A point of a line: x and y. */
public class Entry {

    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
