/*
 * Maps a reply whose data holds a single array, all, of card records. The upper-case field names
 * must match the JSON keys exactly, because Gson binds them by field name.
 */
package com.gartezo.nsfw12366.bean;

import java.util.ArrayList;

/**
 * The "about 12366" cards: PXH is the order ("1".."n"), TPDZ the image path, BT the title and NR
 * the html content.
 */
public class Fragment12366Bean extends BaseBean<Fragment12366Bean.DataBean> {

    public static class DataBean {
        /**
         * Null when the reply has no all array.
         */
        private ArrayList<AllBean> all;

        public ArrayList<AllBean> getAll() {
            return all;
        }

        public static class AllBean {
            private String PXH;
            private String TPDZ;
            private String BT;
            private String NR;

            public String getPXH() {
                return PXH;
            }

            public String getTPDZ() {
                return TPDZ;
            }

            public String getBT() {
                return BT;
            }

            public String getNR() {
                return NR;
            }
        }
    }
}
