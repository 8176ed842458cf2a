/*
 * Groups a nested user record, a list of message entries and a few counts and strings into one
 * Serializable object with plain accessors. VipBean holds one UserInfoBean and an ArrayList of
 * MessageBean. All three classes keep their state in private fields that setters overwrite and
 * getters return as stored, with no validation and no copying. Many UserInfoBean fields are typed
 * Object rather than String, so whatever value is assigned is kept as is, and a reader must check
 * its runtime type before use.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared here or in the nested classes, so each one's value is derived
 * from its structure. Any field change alters it, and copies serialized before the change can no
 * longer be read. None of the three classes overrides toString, equals or hashCode, so two beans
 * with equal contents still compare unequal unless they are the same object.
 */
public class VipBean implements Serializable {

    private UserInfoBean userInfo;
    private String realName;
    /**
     * Both counts are primitive ints that start at 0, so an instance whose setters were never
     * called cannot be told apart from one that holds a real zero.
     */
    private int collectionCount;
    private int friendCount;
    private String jfz;
    private String vipInfo;
    /**
     * Starts null rather than as an empty list, so code that loops over getMessage() needs a null
     * check first.
     */
    private ArrayList<MessageBean> message;

    /**
     * Returns the same UserInfoBean instance that was stored, so edits made through the returned
     * object change this VipBean as well.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getJfz() {
        return jfz;
    }

    public void setJfz(String jfz) {
        this.jfz = jfz;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing entries through the
     * returned reference changes this bean's contents directly.
     */
    public ArrayList<MessageBean> getMessage() {
        return message;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the field.
     */
    public void setMessage(ArrayList<MessageBean> message) {
        this.message = message;
    }

    /**
     * The Object-typed fields accept any value, but serializing a VipBean throws
     * NotSerializableException if one of them holds an object whose class does not implement
     * Serializable. The String-typed fields cannot cause that.
     */
    public static class UserInfoBean implements Serializable{
        /**
         * Readers must cast or test each Object field before use; for example, if age holds an
         * Integer, casting getAge() to String throws ClassCastException.
         */
        private Object age;
        private String authentication;
        private Object bbh;
        private String channel;
        private String cjsj;
        private Object finance;
        private Object financeTel;
        private Object firmAddr;
        private Object firmTel;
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
        private String sftb;
        private Object state;
        private Object tax;
        private Object taxAuthority;
        private Object taxTel;
        private Object tyshxydm;
        private Object wechat;
        private Object weibo;
        private Object yhdj;
        private Object yhdm;
        private String yhdzqx;
        private String yhdzsf;
        private String yhdzsj;
        private String yhid;
        private String yhmm;
        private String yhnc;
        private Object yhnsrsbh;
        private String yhsflx;
        private Object yhsfz;
        private String yhsjhm;
        private Object yhxb;
        private String yhxm;
        private String yhxxdz;
        private Object yhyx;
        private String yxbj;
        private Object tempIdcard;
        private Object tempName;

        /**
         * These two accessors behave like the other Object-typed ones: the value is stored and
         * returned unchanged, and it is null until set.
         */
        public Object getTempIdcard() {
            return tempIdcard;
        }

        public void setTempIdcard(Object tempIdcard) {
            this.tempIdcard = tempIdcard;
        }

        public Object getTempName() {
            return tempName;
        }

        public void setTempName(Object tempName) {
            this.tempName = tempName;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public Object getBbh() {
            return bbh;
        }

        public void setBbh(Object bbh) {
            this.bbh = bbh;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public Object getFinance() {
            return finance;
        }

        public void setFinance(Object finance) {
            this.finance = finance;
        }

        public Object getFinanceTel() {
            return financeTel;
        }

        public void setFinanceTel(Object financeTel) {
            this.financeTel = financeTel;
        }

        public Object getFirmAddr() {
            return firmAddr;
        }

        public void setFirmAddr(Object firmAddr) {
            this.firmAddr = firmAddr;
        }

        public Object getFirmTel() {
            return firmTel;
        }

        public void setFirmTel(Object firmTel) {
            this.firmTel = firmTel;
        }

        public Object getImgblob() {
            return imgblob;
        }

        public void setImgblob(Object imgblob) {
            this.imgblob = imgblob;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public Object getIndustry() {
            return industry;
        }

        public void setIndustry(Object industry) {
            this.industry = industry;
        }

        public Object getJhzt() {
            return jhzt;
        }

        public void setJhzt(Object jhzt) {
            this.jhzt = jhzt;
        }

        public Object getManageAddr() {
            return manageAddr;
        }

        public void setManageAddr(Object manageAddr) {
            this.manageAddr = manageAddr;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public Object getNsrlx() {
            return nsrlx;
        }

        public void setNsrlx(Object nsrlx) {
            this.nsrlx = nsrlx;
        }

        public Object getNsrmc() {
            return nsrmc;
        }

        public void setNsrmc(Object nsrmc) {
            this.nsrmc = nsrmc;
        }

        public Object getNsrzt() {
            return nsrzt;
        }

        public void setNsrzt(Object nsrzt) {
            this.nsrzt = nsrzt;
        }

        public Object getRepresentative() {
            return representative;
        }

        public void setRepresentative(Object representative) {
            this.representative = representative;
        }

        public String getScbj() {
            return scbj;
        }

        public void setScbj(String scbj) {
            this.scbj = scbj;
        }

        public String getSftb() {
            return sftb;
        }

        public void setSftb(String sftb) {
            this.sftb = sftb;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getTax() {
            return tax;
        }

        public void setTax(Object tax) {
            this.tax = tax;
        }

        public Object getTaxAuthority() {
            return taxAuthority;
        }

        public void setTaxAuthority(Object taxAuthority) {
            this.taxAuthority = taxAuthority;
        }

        public Object getTaxTel() {
            return taxTel;
        }

        public void setTaxTel(Object taxTel) {
            this.taxTel = taxTel;
        }

        public Object getTyshxydm() {
            return tyshxydm;
        }

        public void setTyshxydm(Object tyshxydm) {
            this.tyshxydm = tyshxydm;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public Object getWeibo() {
            return weibo;
        }

        public void setWeibo(Object weibo) {
            this.weibo = weibo;
        }

        public Object getYhdj() {
            return yhdj;
        }

        public void setYhdj(Object yhdj) {
            this.yhdj = yhdj;
        }

        public Object getYhdm() {
            return yhdm;
        }

        public void setYhdm(Object yhdm) {
            this.yhdm = yhdm;
        }

        public String getYhdzqx() {
            return yhdzqx;
        }

        public void setYhdzqx(String yhdzqx) {
            this.yhdzqx = yhdzqx;
        }

        public String getYhdzsf() {
            return yhdzsf;
        }

        public void setYhdzsf(String yhdzsf) {
            this.yhdzsf = yhdzsf;
        }

        public String getYhdzsj() {
            return yhdzsj;
        }

        public void setYhdzsj(String yhdzsj) {
            this.yhdzsj = yhdzsj;
        }

        public String getYhid() {
            return yhid;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public String getYhmm() {
            return yhmm;
        }

        public void setYhmm(String yhmm) {
            this.yhmm = yhmm;
        }

        public String getYhnc() {
            return yhnc;
        }

        public void setYhnc(String yhnc) {
            this.yhnc = yhnc;
        }

        public Object getYhnsrsbh() {
            return yhnsrsbh;
        }

        public void setYhnsrsbh(Object yhnsrsbh) {
            this.yhnsrsbh = yhnsrsbh;
        }

        public String getYhsflx() {
            return yhsflx;
        }

        public void setYhsflx(String yhsflx) {
            this.yhsflx = yhsflx;
        }

        public Object getYhsfz() {
            return yhsfz;
        }

        public void setYhsfz(Object yhsfz) {
            this.yhsfz = yhsfz;
        }

        public String getYhsjhm() {
            return yhsjhm;
        }

        public void setYhsjhm(String yhsjhm) {
            this.yhsjhm = yhsjhm;
        }

        public Object getYhxb() {
            return yhxb;
        }

        public void setYhxb(Object yhxb) {
            this.yhxb = yhxb;
        }

        public String getYhxm() {
            return yhxm;
        }

        public void setYhxm(String yhxm) {
            this.yhxm = yhxm;
        }

        public String getYhxxdz() {
            return yhxxdz;
        }

        public void setYhxxdz(String yhxxdz) {
            this.yhxxdz = yhxxdz;
        }

        public Object getYhyx() {
            return yhyx;
        }

        public void setYhyx(Object yhyx) {
            this.yhyx = yhyx;
        }

        public String getYxbj() {
            return yxbj;
        }

        public void setYxbj(String yxbj) {
            this.yxbj = yxbj;
        }
    }

    /**
     * Each entry carries three strings that all start null. The unread value is kept as text, so
     * any numeric use needs Integer.parseInt, which throws NumberFormatException for null, an
     * empty string or any non-numeric text.
     */
    public static class MessageBean implements Serializable{
        private String lmbm;
        private String name;
        private String unread;

        public String getLmbm() {
            return lmbm;
        }

        public void setLmbm(String lmbm) {
            this.lmbm = lmbm;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnread() {
            return unread;
        }

        public void setUnread(String unread) {
            this.unread = unread;
        }
    }
}
