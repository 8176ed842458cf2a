/*
 * Only getters exist; Gson fills the inner fields from the envelope's data object, and bbh arrives
 * as text rather than a number.
 */
package com.gartezo.nsfw12366.bean;

/**
 * The newest version: bbh is its version code as text, address where to download it.
 */
public class BanBenBean extends BaseBean<BanBenBean.DataBean> {

    public static class DataBean {
        private String bbh;
        private String address;

        public String getBbh() {
            return bbh;
        }

        public String getAddress() {
            return address;
        }
    }
}
