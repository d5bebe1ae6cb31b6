/*
 * Holds the reply's success flag and message, both kept as strings.
 */
package com.zalroren.http.bean.res;

/**
 * Response bean of v1/feedback.
 */
public class FeedBackRes {
    public String success;
    public String msg;
}
