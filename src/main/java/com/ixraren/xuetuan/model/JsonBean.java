package com.ixraren.xuetuan.model;

/**
 * Marks a bean that is read from server JSON by its own static parseX(JSONObject).
 */
public interface JsonBean {
}
