/*
 * Bean whose items each give one whiteboard picture page: its URL and its index.
 */
package com.ixraren.xuetuan.bean;

import com.ixraren.xuetuan.model.JsonBean;

/**
 * A lesson's bulletins, each a picture shown as one whiteboard page.
 */
public class Bulletin implements JsonBean {
    public static class Item implements JsonBean {
        public int index;
        public String image_url;
    }
}
