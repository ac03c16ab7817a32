/*
 * Holds the logged-in user's id, name, avatar link and invited flag.
 */
package com.sw.basiclib.entity;

public class UserInfoBean {
    public long id;
    public String name;
    public String imgUrl;
    public boolean invited;
}
