/*
 * Backs a checkable list row with an id, a title, an optional subtitle and a checked flag. Only
 * the checked flag can change after construction, through setChecked.
 */
package com.m23.mitrashb17.models.objects;

/**
 * A checkable row: a price-type option or a category filter entry.
 */
public class ItemCheckModel {
    private int id;
    private boolean checked;
    private String title;
    private String subtitle;

    /**
     * Leaves id at 0 and subtitle null, so rows built this way must not be told apart by id.
     */
    public ItemCheckModel(boolean checked, String title) {
        this.checked = checked;
        this.title = title;
    }

    public ItemCheckModel(int id, boolean checked, String title, String subtitle) {
        this.id = id;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * The only mutator; the list toggles a row's state through it.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
