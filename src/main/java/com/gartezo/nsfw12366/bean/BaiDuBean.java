/*
 * Fields are private and have no setters; Gson fills them by reflection and skips any JSON fields
 * not named here.
 */
package com.gartezo.nsfw12366.bean;

/**
 * The reverse geocoder's reply: result.addressComponent names the city and province.
 */
public class BaiDuBean {

    /**
     * Null when the reply carries no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponentBean {
        private String city;
        private String province;

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }
    }
}
