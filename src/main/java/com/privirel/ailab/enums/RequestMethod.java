/*
 * HTTP verbs passed to the signing code.
 */
package com.privirel.ailab.enums;

/**
 * 请求方式
 */
public enum RequestMethod {
    GET, POST, PUT, PATCH, DELETE
}
