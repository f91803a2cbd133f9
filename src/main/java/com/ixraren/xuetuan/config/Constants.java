package com.ixraren.xuetuan.config;

/**
 * Base of the apps' shared keys and values.
 */
public class Constants {
}
