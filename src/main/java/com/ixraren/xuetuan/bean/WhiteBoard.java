/*
 * Bean whose items carry no fields; lists of them travel beside the bulletins.
 */
package com.ixraren.xuetuan.bean;

import com.ixraren.xuetuan.model.JsonBean;

/**
 * A lesson's whiteboards, handed to the whiteboard view beside the bulletins.
 */
public class WhiteBoard implements JsonBean {
    public static class Item implements JsonBean {
    }
}
