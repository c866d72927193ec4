/*
 * Lets a list row act as a single checkable item, as ListView choice modes require, by copying its
 * checked state to every Checkable view nested inside it. The nested views are collected once in
 * onFinishInflate, so views added later are not tracked.
 */
package com.daltenia.gallerylocker.hide.photo.video.files;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckableLayout extends ConstraintLayout implements Checkable {

    public boolean                checked;
    public List<Checkable>        checkableViews;

    public CheckableLayout(Context c, AttributeSet attr) {
        super(c, attr);
        initChecked(attr);
    }

    public CheckableLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initChecked(attributeSet);
    }

    public final void initChecked(AttributeSet attr) {
        this.checked = false;
        this.checkableViews = new ArrayList<Checkable>(5);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = this.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            addCheckableChildren(getChildAt(i));
        }
    }

    /**
     * Walks depth-first: records the view if it is Checkable, then descends into it if it is a
     * ViewGroup, so checkables nested at any depth are found.
     */
    public final void addCheckableChildren(View v) {
        if (v instanceof Checkable) {
            checkableViews.add((Checkable) v);
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup vg = (ViewGroup) v;
        final int clen = vg.getChildCount();
        for (int i = 0; i < clen; ++i) {
            addCheckableChildren(vg.getChildAt(i));
        }

    }

    /**
     * Forces every tracked child to the same value as this layout.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        for (Checkable c : checkableViews) {
            c.setChecked(checked);
        }
    }

    /**
     * Each child is toggled on its own rather than set to the new value. A child whose state
     * already differed from the layout therefore stays opposite to it.
     */
    public void toggle() {
        checked = !checked;
        for (Checkable c : checkableViews) {
            c.toggle();
        }
    }

}
