package com.peldetec.libdata.bean.forum;

/**
 * An empty class that carries no data.
 */
public class ForumLikeBean {
}
