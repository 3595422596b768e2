/*
 * Declares no members, so implementing it adds no behaviour and only tags the class.
 */
package com.dalrivia.autolayout.config;

public interface UseLandscape {
    //只是用来标记是用使用横屏
}
