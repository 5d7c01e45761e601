/*
 * Lists five HTTP verbs: GET, POST, PUT, PATCH and DELETE.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.enums;

public enum RequestMethod2 {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE;

    RequestMethod2() {
    }
}
