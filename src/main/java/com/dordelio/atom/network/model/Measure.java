/*
 * Holds the parsed data for a measure screen: a Measure carries arrays of pages and banners, and
 * each page carries a title plus its own array of entrances; every class in this tree implements
 * RetroResultItem.
 */
package com.dordelio.atom.network.model;

import com.dordelio.atom.network.result.RetroResultItem;

public class Measure implements RetroResultItem {
    private static final long serialVersionUID = 8000110626213963845L;
    public Page[] page;
    public Banner[] banner;

    public static class Page implements RetroResultItem {
        private static final long serialVersionUID = 6994912840904837066L;
        public String title;
        /**
         * Null until assigned, like the other array fields here.
         */
        public Entrance[] entrance;
    }

    public static class Entrance implements RetroResultItem {
        private static final long serialVersionUID = -4873588508463351750L;
        public String title;
        public String sign;
        public String image;
        public String url;
    }

    public static class Banner implements RetroResultItem {
        private static final long serialVersionUID = -5045183517012632811L;
        public String title;
        public String sign;
        public String image;
        public String url;
    }
}
