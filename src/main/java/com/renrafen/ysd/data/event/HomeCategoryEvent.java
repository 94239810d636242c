package com.renrafen.ysd.data.event;

/**
 * A category was tapped on the home page; id is that category's id.
 */
public class HomeCategoryEvent {
    public String id;

    public HomeCategoryEvent(String id) {
        this.id = id;
    }
}
