/*
 * Holds one result row as plain mutable state: each setter stores its argument as given and each
 * getter returns it, with no checks or conversion.
 */
package com.velbelix.clerk.bean.normal;

/**
 * A search result row: an icon resource and three lines of text.
 */
public class Bean {
    /**
     * An int, so it reads 0 until setIconId is called.
     */
    private int iconId;
    private String title;
    private String content;
    private String comments;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
