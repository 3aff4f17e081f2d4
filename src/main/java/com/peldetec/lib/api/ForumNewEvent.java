package com.peldetec.lib.api;

/**
 * 论坛动态更新事件
 */
public class ForumNewEvent {
}
