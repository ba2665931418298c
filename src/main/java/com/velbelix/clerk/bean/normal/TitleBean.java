package com.velbelix.clerk.bean.normal;

/**
 * One tab of the business screen: its title, its icon resource and the fragment it shows.
 */
public class TitleBean {
    private String title;
    private int image;
    private Class<?> fragment;

    public TitleBean() {
    }

    public TitleBean(String title, int image, Class<?> fragment) {
        this.title = title;
        this.image = image;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public void setFragment(Class<?> fragment) {
        this.fragment = fragment;
    }
}
