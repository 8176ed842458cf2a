/*
 * Holds one decoded result made of three parallel lists: ApplylistBean entries, plain strings, and
 * UserlistBean records. The outer class only stores and returns these lists. Each nested class is
 * a flat record of String and Object fields with matching getters and setters, and neither
 * converts nor checks values. All three classes are Serializable, so the whole structure can be
 * written out in one piece, provided every Object field holds null or a Serializable value.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HaoYouShenQingListBean implements Serializable{

    /**
     * Null until setApplylist runs. The getter returns the stored list itself, so changes made
     * through it alter this bean.
     */
    private ArrayList<ApplylistBean> applylist;
    /**
     * Same element type and access pattern as HaoYouBean's ranklist, so code that reads one can
     * read the other.
     */
    private ArrayList<String> ranklist;
    /**
     * The getters do not link userlist to applylist; any pairing between their elements has to be
     * done by the caller.
     */
    private ArrayList<UserlistBean> userlist;

    public ArrayList<ApplylistBean> getApplylist() {
        return applylist;
    }

    public ArrayList<String> getRanklist() {
        return ranklist;
    }

    /**
     * Hands out the live list. A caller that sorts or filters it in place changes what every later
     * caller sees.
     */
    public ArrayList<UserlistBean> getUserlist() {
        return userlist;
    }

    /**
     * Stores the given list reference without copying it; passing null clears the field.
     */
    public void setApplylist(ArrayList<ApplylistBean> applylist) {
        this.applylist = applylist;
    }

    public void setRanklist(ArrayList<String> ranklist) {
        this.ranklist = ranklist;
    }

    public void setUserlist(ArrayList<UserlistBean> userlist) {
        this.userlist = userlist;
    }

    /**
     * One element of applylist. It mixes String and Object fields, so code reading it must know
     * which getters need a cast.
     */
    public static class ApplylistBean  implements Serializable{

        private String bh;
        private String bsqrsjhm;
        private String bsqyhid;
        private String gxsj;
        /**
         * sfgz and sftb are Object here, while UserlistBean declares sftb as String. Passing this
         * getSftb result into UserlistBean.setSftb therefore needs a cast, which throws
         * ClassCastException if the value is not a String.
         */
        private Object sfgz;
        private Object sftb;
        /**
         * String fields start as null; no getter substitutes a default, so callers check for null
         * before comparing.
         */
        private String shzt;
        private Object sqnr;
        private String sqrsjhm;
        private String yhid;

        public String getBh() {
            return bh;
        }

        public String getBsqrsjhm() {
            return bsqrsjhm;
        }

        public String getBsqyhid() {
            return bsqyhid;
        }

        public String getGxsj() {
            return gxsj;
        }

        /**
         * Returns the raw stored object with the runtime type the setter received, for example a
         * Boolean stays a Boolean and is not converted to a String.
         */
        public Object getSfgz() {
            return sfgz;
        }

        public Object getSftb() {
            return sftb;
        }

        public String getShzt() {
            return shzt;
        }

        public Object getSqnr() {
            return sqnr;
        }

        public String getSqrsjhm() {
            return sqrsjhm;
        }

        public String getYhid() {
            return yhid;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setBsqrsjhm(String bsqrsjhm) {
            this.bsqrsjhm = bsqrsjhm;
        }

        public void setBsqyhid(String bsqyhid) {
            this.bsqyhid = bsqyhid;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public void setSfgz(Object sfgz) {
            this.sfgz = sfgz;
        }

        public void setSftb(Object sftb) {
            this.sftb = sftb;
        }

        public void setShzt(String shzt) {
            this.shzt = shzt;
        }

        /**
         * Accepts any object. For the enclosing bean to serialize, the argument must be null or
         * Serializable.
         */
        public void setSqnr(Object sqnr) {
            this.sqnr = sqnr;
        }

        public void setSqrsjhm(String sqrsjhm) {
            this.sqrsjhm = sqrsjhm;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }
    }

    /**
     * Has the same field names and order as HomeTouXiangBean.UserInfoBean, and the same types for
     * all of them except yhyx, which is String here and Object there.
     */
    public static class UserlistBean implements Serializable{

        private Object age;
        private Object authentication;
        private Object bbh;
        private String channel;
        private String cjsj;
        private Object finance;
        private Object financeTel;
        private Object firmAddr;
        private Object firmTel;
        /**
         * imgblob is untyped while imgsrc beside it is a String; the two are set separately and
         * nothing keeps them consistent.
         */
        private Object imgblob;
        private String imgsrc;
        private Object industry;
        private Object jhzt;
        private Object manageAddr;
        private Object msg;
        private Object nsrlx;
        private Object nsrmc;
        private Object nsrzt;
        private Object representative;
        private String scbj;
        /**
         * Unlike ApplylistBean's sftb, this one is typed String, so a setter call with a
         * non-String value does not compile.
         */
        private String sftb;
        private Object state;
        private Object tax;
        private Object taxAuthority;
        private Object taxTel;
        private Object tempIdcard;
        private Object tempName;
        private Object tyshxydm;
        private Object wechat;
        private Object weibo;
        private Object yhdj;
        private Object yhdm;
        private Object yhdzqx;
        private Object yhdzsf;
        private Object yhdzsj;
        private String yhid;
        /**
         * Plain String field, stored and returned unchanged and included when the bean is
         * serialized like every other field.
         */
        private String yhmm;
        private String yhnc;
        private Object yhnsrsbh;
        private Object yhsflx;
        private Object yhsfz;
        private String yhsjhm;
        private Object yhxb;
        private Object yhxm;
        private Object yhxxdz;
        /**
         * Typed String, which is what separates this record from UserInfoBean, where the same
         * field is an Object.
         */
        private String yhyx;
        private String yxbj;

        /**
         * Object getters such as this one return the stored value without conversion, so a caller
         * expecting a number must check its runtime type first.
         */
        public Object getAge() {
            return age;
        }

        public Object getAuthentication() {
            return authentication;
        }

        public Object getBbh() {
            return bbh;
        }

        public String getChannel() {
            return channel;
        }

        public String getCjsj() {
            return cjsj;
        }

        public Object getFinance() {
            return finance;
        }

        public Object getFinanceTel() {
            return financeTel;
        }

        public Object getFirmAddr() {
            return firmAddr;
        }

        public Object getFirmTel() {
            return firmTel;
        }

        public Object getImgblob() {
            return imgblob;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public Object getIndustry() {
            return industry;
        }

        public Object getJhzt() {
            return jhzt;
        }

        public Object getManageAddr() {
            return manageAddr;
        }

        public Object getMsg() {
            return msg;
        }

        public Object getNsrlx() {
            return nsrlx;
        }

        public Object getNsrmc() {
            return nsrmc;
        }

        public Object getNsrzt() {
            return nsrzt;
        }

        public Object getRepresentative() {
            return representative;
        }

        /**
         * scbj, sftb and yxbj are all Strings; the getters do not trim or parse them, so a value
         * with surrounding spaces differs from one without.
         */
        public String getScbj() {
            return scbj;
        }

        public String getSftb() {
            return sftb;
        }

        public Object getState() {
            return state;
        }

        public Object getTax() {
            return tax;
        }

        public Object getTaxAuthority() {
            return taxAuthority;
        }

        public Object getTaxTel() {
            return taxTel;
        }

        public Object getTempIdcard() {
            return tempIdcard;
        }

        public Object getTempName() {
            return tempName;
        }

        public Object getTyshxydm() {
            return tyshxydm;
        }

        public Object getWechat() {
            return wechat;
        }

        public Object getWeibo() {
            return weibo;
        }

        public Object getYhdj() {
            return yhdj;
        }

        public Object getYhdm() {
            return yhdm;
        }

        public Object getYhdzqx() {
            return yhdzqx;
        }

        public Object getYhdzsf() {
            return yhdzsf;
        }

        public Object getYhdzsj() {
            return yhdzsj;
        }

        /**
         * yhid also appears in ApplylistBean and HaoYouBean.ListBean as a String, so the values
         * can be compared directly with equals.
         */
        public String getYhid() {
            return yhid;
        }

        public String getYhmm() {
            return yhmm;
        }

        public String getYhnc() {
            return yhnc;
        }

        public Object getYhnsrsbh() {
            return yhnsrsbh;
        }

        public Object getYhsflx() {
            return yhsflx;
        }

        public Object getYhsfz() {
            return yhsfz;
        }

        public String getYhsjhm() {
            return yhsjhm;
        }

        public Object getYhxb() {
            return yhxb;
        }

        public Object getYhxm() {
            return yhxm;
        }

        public Object getYhxxdz() {
            return yhxxdz;
        }

        /**
         * Returns a String, so copying from a UserInfoBean goes the other way easily: setYhyx on
         * UserInfoBean accepts any Object, including this String.
         */
        public String getYhyx() {
            return yhyx;
        }

        public String getYxbj() {
            return yxbj;
        }

        /**
         * Takes any Object; nothing checks its type, so later readers of getAge may get whatever
         * class was stored.
         */
        public void setAge(Object age) {
            this.age = age;
        }

        public void setAuthentication(Object authentication) {
            this.authentication = authentication;
        }

        public void setBbh(Object bbh) {
            this.bbh = bbh;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setFinance(Object finance) {
            this.finance = finance;
        }

        public void setFinanceTel(Object financeTel) {
            this.financeTel = financeTel;
        }

        public void setFirmAddr(Object firmAddr) {
            this.firmAddr = firmAddr;
        }

        public void setFirmTel(Object firmTel) {
            this.firmTel = firmTel;
        }

        public void setImgblob(Object imgblob) {
            this.imgblob = imgblob;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public void setIndustry(Object industry) {
            this.industry = industry;
        }

        public void setJhzt(Object jhzt) {
            this.jhzt = jhzt;
        }

        public void setManageAddr(Object manageAddr) {
            this.manageAddr = manageAddr;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public void setNsrlx(Object nsrlx) {
            this.nsrlx = nsrlx;
        }

        public void setNsrmc(Object nsrmc) {
            this.nsrmc = nsrmc;
        }

        public void setNsrzt(Object nsrzt) {
            this.nsrzt = nsrzt;
        }

        public void setRepresentative(Object representative) {
            this.representative = representative;
        }

        public void setScbj(String scbj) {
            this.scbj = scbj;
        }

        public void setSftb(String sftb) {
            this.sftb = sftb;
        }

        /**
         * Stores the reference as given; passing null resets the field to its starting state.
         */
        public void setState(Object state) {
            this.state = state;
        }

        public void setTax(Object tax) {
            this.tax = tax;
        }

        public void setTaxAuthority(Object taxAuthority) {
            this.taxAuthority = taxAuthority;
        }

        public void setTaxTel(Object taxTel) {
            this.taxTel = taxTel;
        }

        public void setTempIdcard(Object tempIdcard) {
            this.tempIdcard = tempIdcard;
        }

        public void setTempName(Object tempName) {
            this.tempName = tempName;
        }

        public void setTyshxydm(Object tyshxydm) {
            this.tyshxydm = tyshxydm;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public void setWeibo(Object weibo) {
            this.weibo = weibo;
        }

        public void setYhdj(Object yhdj) {
            this.yhdj = yhdj;
        }

        public void setYhdm(Object yhdm) {
            this.yhdm = yhdm;
        }

        public void setYhdzqx(Object yhdzqx) {
            this.yhdzqx = yhdzqx;
        }

        public void setYhdzsf(Object yhdzsf) {
            this.yhdzsf = yhdzsf;
        }

        public void setYhdzsj(Object yhdzsj) {
            this.yhdzsj = yhdzsj;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public void setYhmm(String yhmm) {
            this.yhmm = yhmm;
        }

        public void setYhnc(String yhnc) {
            this.yhnc = yhnc;
        }

        public void setYhnsrsbh(Object yhnsrsbh) {
            this.yhnsrsbh = yhnsrsbh;
        }

        public void setYhsflx(Object yhsflx) {
            this.yhsflx = yhsflx;
        }

        public void setYhsfz(Object yhsfz) {
            this.yhsfz = yhsfz;
        }

        public void setYhsjhm(String yhsjhm) {
            this.yhsjhm = yhsjhm;
        }

        public void setYhxb(Object yhxb) {
            this.yhxb = yhxb;
        }

        public void setYhxm(Object yhxm) {
            this.yhxm = yhxm;
        }

        public void setYhxxdz(Object yhxxdz) {
            this.yhxxdz = yhxxdz;
        }

        /**
         * Accepts only a String. Feeding it UserInfoBean.getYhyx needs a cast, which fails with
         * ClassCastException if that bean holds a non-String.
         */
        public void setYhyx(String yhyx) {
            this.yhyx = yhyx;
        }

        /**
         * Last setter of the record; like the rest it keeps the argument verbatim, null and empty
         * strings included.
         */
        public void setYxbj(String yxbj) {
            this.yxbj = yxbj;
        }
    }
}
